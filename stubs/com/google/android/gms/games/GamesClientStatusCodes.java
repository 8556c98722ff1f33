// Stand-in for Play Games' GamesClientStatusCodes (com.google.android.gms.games.GamesClientStatusCodes): the names of the status codes, the Play Games ones added to the common ones.
package com.google.android.gms.games;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GamesClientStatusCodes extends CommonStatusCodes {
    public static final int ACHIEVEMENT_NOT_INCREMENTAL = 26562;
    public static final int SNAPSHOT_NOT_FOUND = 26570;
    public static final int SNAPSHOT_COMMIT_FAILED = 26573;
    public static final int SNAPSHOT_CONFLICT_MISSING = 26576;

    /**
     * Only four games codes get names here; others go to CommonStatusCodes, though Play Games
     * defines many more.
     */
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case ACHIEVEMENT_NOT_INCREMENTAL:
                return "ACHIEVEMENT_NOT_INCREMENTAL";
            case SNAPSHOT_NOT_FOUND:
                return "SNAPSHOT_NOT_FOUND";
            case SNAPSHOT_COMMIT_FAILED:
                return "SNAPSHOT_COMMIT_FAILED";
            case SNAPSHOT_CONFLICT_MISSING:
                return "SNAPSHOT_CONFLICT_MISSING";
            default:
                return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
