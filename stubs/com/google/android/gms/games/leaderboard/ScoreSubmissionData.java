// Stand-in for Play Games' ScoreSubmissionData (com.google.android.gms.games.leaderboard.ScoreSubmissionData): the outcome of one score submission, per time span.
package com.google.android.gms.games.leaderboard;

public final class ScoreSubmissionData {
    private final String leaderboardId;
    private final String playerId;
    private final Result[] results;

    /** results is indexed by time span (daily, weekly, all time). */
    public ScoreSubmissionData(String leaderboardId, String playerId, Result[] results) {
        this.leaderboardId = leaderboardId;
        this.playerId = playerId;
        this.results = results.clone();
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public String getPlayerId() {
        return playerId;
    }

    /** The player's best score in the time span after this submission, and whether the submission set it. */
    public Result getScoreResult(int timeSpan) {
        return results[timeSpan];
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ScoreSubmissionData[leaderboardId=").append(leaderboardId)
                .append(", playerId=").append(playerId);
        String[] spans = {"DAILY", "WEEKLY", "ALL_TIME"};
        for (int i = 0; i < results.length; i++)
            sb.append(", ").append(spans[i]).append('=').append(results[i]);
        return sb.append(']').toString();
    }

    public static final class Result {
        public final long rawScore;
        public final String formattedScore;
        public final String scoreTag;
        public final boolean newBest;

        public Result(long rawScore, String formattedScore, String scoreTag, boolean newBest) {
            this.rawScore = rawScore;
            this.formattedScore = formattedScore;
            this.scoreTag = scoreTag;
            this.newBest = newBest;
        }

        @Override
        public String toString() {
            return "Result[rawScore=" + rawScore + ", formattedScore=" + formattedScore + ", scoreTag=" + scoreTag
                    + ", newBest=" + newBest + "]";
        }
    }
}
