// Stand-in for ExoPlayer 2.x: reads the datagrams sent to a udp:// URI's host and port (joining a multicast group).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;

public final class UdpDataSource implements DataSource {
    private final TransferListener listener;
    private final DatagramPacket packet = new DatagramPacket(new byte[2000], 2000);
    private DatagramSocket socket;
    private int packetRemaining;

    public UdpDataSource(TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public void open(Uri uri) throws IOException {
        InetAddress address = InetAddress.getByName(uri.getHost());
        InetSocketAddress socketAddress = new InetSocketAddress(address, uri.getPort());
        if (address.isMulticastAddress()) {
            MulticastSocket multicastSocket = new MulticastSocket(socketAddress);
            multicastSocket.joinGroup(address);
            socket = multicastSocket;
        } else {
            socket = new DatagramSocket(socketAddress);
        }
        // A receive that waits longer throws SocketTimeoutException, an IOException.
        socket.setSoTimeout(8000);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (packetRemaining == 0) {
            socket.receive(packet);
            packetRemaining = packet.getLength();
        }
        int n = Math.min(packetRemaining, length);
        System.arraycopy(packet.getData(), packet.getLength() - packetRemaining, buffer, offset, n);
        packetRemaining -= n;
        listener.onBytesTransferred(this, n);
        return n;
    }

    @Override
    public synchronized void close() {
        // Closes without leaving the multicast group or zeroing packetRemaining, both of which
        // ExoPlayer's close does first.
        if (socket != null && !socket.isClosed()) {
            socket.close();
            listener.onTransferEnd(this);
        }
    }
}
