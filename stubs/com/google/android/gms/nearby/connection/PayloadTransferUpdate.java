// Stand-in for Nearby's PayloadTransferUpdate (com.google.android.gms.nearby.connection.PayloadTransferUpdate): the news that a payload's transfer completed; the game reads nothing of it.
package com.google.android.gms.nearby.connection;

public final class PayloadTransferUpdate {
}
