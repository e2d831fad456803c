// Stand-in for ExoPlayer 2.x: makes HTTP data sources with a user agent.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public DefaultHttpDataSource createDataSource() {
        return new DefaultHttpDataSource(userAgent);
    }
}
