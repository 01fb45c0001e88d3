// Stand-in for the ExoPlayer r1 fork's upstream.TransferListener (not served by any registry).
package com.google.android.exoplayer.upstream;

public interface TransferListener {
    void onTransferStart();

    void onBytesTransferred(int bytesTransferred);

    void onTransferEnd();
}
