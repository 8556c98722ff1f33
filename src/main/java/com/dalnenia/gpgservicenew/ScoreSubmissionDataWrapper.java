/*
 * Wraps the data returned after a leaderboard score submission. It exposes the leaderboard and
 * player ids and, through GetScoreResult, the result for one time span wrapped in a
 * ScoreSubmissionDataResultWrapper.
 */
package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.games.leaderboard.ScoreSubmissionData;

@BA.ShortName("GPGSScoreSubmissionData")
public class ScoreSubmissionDataWrapper {
	private ScoreSubmissionData _lb;

	/**
	 * These time-span values are meant as the argument to GetScoreResult.
	 */
	public static final int TIME_SPAN_DAILY = 0;
	public static final int TIME_SPAN_WEEKLY = 1;
	public static final int TIME_SPAN_ALL_TIME = 2;

	public ScoreSubmissionDataWrapper(ScoreSubmissionData lb) {
		_lb = lb;
	}

	public ScoreSubmissionDataWrapper() {
		_lb = null;
	}

	public boolean IsInitialized() {
		return _lb != null;
	}

	public String GetLeaderboardId() {
		return _lb.getLeaderboardId();
	}

	public String GetPlayerId() {
		return _lb.getPlayerId();
	}

	/**
	 * The time span is passed through unchecked, and the result is wrapped without a null check.
	 */
	public ScoreSubmissionDataResultWrapper GetScoreResult(int timeSpan) {
		return new ScoreSubmissionDataResultWrapper(_lb.getScoreResult(timeSpan));
	}

	public String ToString() {
		return _lb.toString();
	}
}
