/*
 * Builds the data sources an ExoPlayer uses to read media over HTTP with a disk cache. The
 * constructor makes one HTTP source factory and one cache. Each createDataSource call then wraps a
 * new HTTP source so that reads go through that shared cache.
 */
package com.cynolia.ExoVPlayer;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * Reads over HTTP through one cache in the app's cache folder, kept within maxCacheSize; a file larger than
 * maxFileSize is streamed without being cached.
 */
final class CacheDataSourceFactory implements DataSource.Factory {
	private final DefaultHttpDataSourceFactory defaultDatasourceFactory;
	/**
	 * Made once per factory and shared by every data source it creates, so all of them read and
	 * write the same stored ranges.
	 */
	private final SimpleCache simpleCache;
	private final long maxFileSize;

	CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
		this.maxFileSize = maxFileSize;
		// The string is the user agent sent with each HTTP request.
		defaultDatasourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
		// The cache folder is a subfolder of the app's cache directory, and the evictor drops the
		// least recently used spans once their total passes maxCacheSize.
		simpleCache = new SimpleCache(new File(context.getCacheDir(), "media"), new LeastRecentlyUsedCacheEvictor(maxCacheSize));
	}

	@Override
	public final DataSource createDataSource() {
		// The sink writes what is read into the cache, and CacheDataSink takes maxFileSize as its
		// per-file size limit.
		return new CacheDataSource(simpleCache, defaultDatasourceFactory.createDataSource(), new CacheDataSink(simpleCache, maxFileSize));
	}
}
