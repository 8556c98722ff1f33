package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.games.leaderboard.ScoreSubmissionData;

/**
 * Wraps the ScoreSubmissionData.Result of one time span, as returned by
 * ScoreSubmissionDataWrapper.GetScoreResult. When NewBest is false the other values describe the
 * player's existing best in that span, not the submitted score. Getters throw
 * NullPointerException when it is uninitialized.
 */
@BA.ShortName("GPGSScoreSubmissionDataResult")
public class ScoreSubmissionDataResultWrapper {
	private ScoreSubmissionData.Result _res;

	public ScoreSubmissionDataResultWrapper(ScoreSubmissionData.Result res) {
		_res = res;
	}

	public ScoreSubmissionDataResultWrapper() {
		_res = null;
	}

	public boolean IsInitialized() {
		return _res != null;
	}

	/**
	 * True when the submitted score is the player's new best for the time span.
	 */
	public boolean NewBest() {
		return _res.newBest;
	}

	public long RawScore() {
		return _res.rawScore;
	}

	public String FormattedScore() {
		return _res.formattedScore;
	}

	/**
	 * Null when the score was submitted without a tag.
	 */
	public String ScoreTag() {
		return _res.scoreTag;
	}
}
