/*
 * Exposes a Google Play Games leaderboards client to B4A code. Each event-driven method starts an
 * asynchronous client task and reports the outcome by raising an event whose name is
 * SignInManager._eventName plus a fixed suffix; failure events carry the status code. Loads of
 * leaderboard metadata, top scores and player-centered scores store their results in buffer
 * fields. The Get…FromBuffer and Get…Buffer accessors read those fields later, so they return data
 * only after the matching load event has arrived. Score loads that fail with
 * FriendsResolutionRequiredException can launch the friends-list consent screen, and its answer
 * comes back as a _friendsaccesspermissiongranted event.
 */
package com.dalnenia.gpgservicenew;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.objects.IntentWrapper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.FriendsResolutionRequiredException;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.LeaderboardsClient.LeaderboardScores;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.lang.reflect.Field;

/**
 * B4A code sees this type as GPGSLeaderboardsClient. The no-argument constructor leaves it
 * uninitialized, so the client must be supplied through the one-argument constructor before any
 * task method is called.
 */
@BA.ShortName("GPGSLeaderboardsClient")
public class LeaderboardsClientWrapper {

	/**
	 * These values are passed unchanged as the timeSpan or span argument of the intent and load
	 * methods.
	 */
	public static final int TIME_SPAN_DAILY = 0;
	public static final int TIME_SPAN_WEEKLY = 1;
	public static final int TIME_SPAN_ALL_TIME = 2;
	/**
	 * These values are passed unchanged as the collection argument; passing COLLECTION_FRIENDS is
	 * what can produce the friends-resolution failures handled below.
	 */
	public static final int COLLECTION_PUBLIC = 0;
	public static final int COLLECTION_FRIENDS = 3;
	/**
	 * These values are passed unchanged as pageDirection to LoadMoreScores.
	 */
	public static final int PAGE_DIRECTION_NEXT = 0;
	public static final int PAGE_DIRECTION_PREV = 1;
	/**
	 * Each wrapper instance holds its own client and its own loaded buffers.
	 */
	private LeaderboardsClient _lbc;
	/**
	 * Each buffer stays null until its first successful load. A later load of the same kind
	 * replaces the buffer rather than merging into it. LoadMoreScores writes to either
	 * _topscorebuffer or _scorebuffer, depending on its flag.
	 */
	private AbstractDataBufferWrapper _topscorebuffer,_scorebuffer,_leaderboardbuffer;
	/**
	 * This field holds the listener for the latest consent request and is overwritten on each
	 * askForFriendlistAccess call.
	 */
	private IOnActivityResult iOnActivityResult;
	
	/**
	 * Every task-starting method dereferences this client, so a null client makes those methods
	 * throw NullPointerException.
	 */
	public LeaderboardsClientWrapper(LeaderboardsClient lbc) {
		_lbc = lbc;
	}
	
	/**
	 * Leaves the client null, so IsInitialized returns false.
	 */
	public LeaderboardsClientWrapper(){
		_lbc = null;
	}
	public boolean IsInitialized(){
		if(_lbc == null)
			return false;
		return true;
	}
	/**
	 * On success the handler receives an IntentWrapper and 0; on failure it receives null and a
	 * status code. Both outcomes use the same event name, so the handler must check the second
	 * argument.
	 */
	public void GetAllLeaderboardsIntent(final BA ba){
		_lbc.getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
			
			@Override
			public void onSuccess(Intent result) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(result);
				ba.raiseEvent(this, SignInManager._eventName + "_receivedallleaderboardsintent", iw,0);
				
			}
		}).addOnFailureListener(new OnFailureListener() {
			
			@Override
			public void onFailure(Exception exception) {
				// An ApiException supplies its own status code. Any other exception is logged and
				// reported as CommonStatusCodes.ERROR, so the event is always raised.
				int error;
    			if(exception instanceof ApiException){
    				ApiException ex = (ApiException) exception;
    				error = ex.getStatusCode();
    			}
    			else
    			{
    				BA.Log(exception.getMessage());
    				error = CommonStatusCodes.ERROR;
    			}
				ba.raiseEvent(this, SignInManager._eventName + "_receivedallleaderboardsintent", null,error);
				
			}
		});
	}
	
	/**
	 * This follows the same flow for a single leaderboard. GetLeaderboardIntent2 and
	 * GetLeaderboardIntent3 raise the same _receivedleaderboardsintent event, so a handler cannot
	 * tell which variant answered.
	 */
	public void GetLeaderboardIntent(final BA ba,String lbId) {
		
		
			_lbc.getLeaderboardIntent(lbId).
			addOnSuccessListener(new OnSuccessListener<Intent>() {
			
			@Override
			public void onSuccess(Intent result) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(result);
				ba.raiseEvent(this, SignInManager._eventName + "_receivedleaderboardsintent", iw,0);
				
			}
		}).addOnFailureListener(new OnFailureListener() {
			
			@Override
			public void onFailure(Exception exception) {
				int error;
    			if(exception instanceof ApiException){
    				ApiException ex = (ApiException) exception;
    				error = ex.getStatusCode();
    			}
    			else
    			{
    				BA.Log(exception.getMessage());
    				error = CommonStatusCodes.ERROR;
    			}
				ba.raiseEvent(this, SignInManager._eventName + "_receivedleaderboardsintent", null,error);
				
			}
		});
			
	}
	
	/**
	 * The span argument takes a TIME_SPAN_* value.
	 */
	public void GetLeaderboardIntent2(final BA ba,String lbId, int span) {
		
		
		_lbc.getLeaderboardIntent(lbId,span).
		addOnSuccessListener(new OnSuccessListener<Intent>() {
		
		@Override
		public void onSuccess(Intent result) {
			IntentWrapper iw = new IntentWrapper();
			iw.setObject(result);
			ba.raiseEvent(this, SignInManager._eventName + "_receivedleaderboardsintent", iw,0);
			
		}
	}).addOnFailureListener(new OnFailureListener() {
		
		@Override
		public void onFailure(Exception exception) {
			int error;
			if(exception instanceof ApiException){
				ApiException ex = (ApiException) exception;
				error = ex.getStatusCode();
			}
			else
			{
				BA.Log(exception.getMessage());
				error = CommonStatusCodes.ERROR;
			}
			ba.raiseEvent(this, SignInManager._eventName + "_receivedleaderboardsintent", null,error);
			
		}
	});
		
}
	
/**
 * This adds a collection argument that takes a COLLECTION_* value.
 */
public void GetLeaderboardIntent3(final BA ba,String lbId, int span,int collection) {
		
		
		_lbc.getLeaderboardIntent(lbId,span,collection).
		addOnSuccessListener(new OnSuccessListener<Intent>() {
		
		@Override
		public void onSuccess(Intent result) {
			IntentWrapper iw = new IntentWrapper();
			iw.setObject(result);
			ba.raiseEvent(this, SignInManager._eventName + "_receivedleaderboardsintent", iw,0);
			
		}
	}).addOnFailureListener(new OnFailureListener() {
		
		@Override
		public void onFailure(Exception exception) {
			int error;
			if(exception instanceof ApiException){
				ApiException ex = (ApiException) exception;
				error = ex.getStatusCode();
			}
			else
			{
				BA.Log(exception.getMessage());
				error = CommonStatusCodes.ERROR;
			}
			ba.raiseEvent(this, SignInManager._eventName + "_receivedleaderboardsintent", null,error);
			
		}
	});
		
}


	/**
	 * On success this raises _currentplayerleaderboardscoreloaded with only a
	 * LeaderboardScoreWrapper and no status code; failures use the separate
	 * _currentplayerleaderboardscoreloadfailed event.
	 */
	public void LoadCurrentPlayerLeaderboardScore(final BA ba,
			String lbId, int timeSpan, int collection,final boolean askConsentIfFailed) {
			_lbc.loadCurrentPlayerLeaderboardScore(lbId,timeSpan,collection).
			addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardScore>>() {

				@Override
				public void onSuccess(AnnotatedData<LeaderboardScore> result) {
					ba.raiseEvent(this, SignInManager._eventName + "_currentplayerleaderboardscoreloaded", new LeaderboardScoreWrapper(result.get()));
					
				}
			}).addOnFailureListener(new OnFailureListener() {
				
				@Override
				public void onFailure(Exception exception) {
					// Friends-resolution failures also carry a status code, so the handler can
					// tell them apart from generic errors reported as CommonStatusCodes.ERROR.
					int error;
	    			if(exception instanceof ApiException){
	    				ApiException ex = (ApiException) exception;
	    				error = ex.getStatusCode();
	    			}
	    			else if(exception instanceof FriendsResolutionRequiredException)
	    			{
	    				FriendsResolutionRequiredException ex = (FriendsResolutionRequiredException)exception;
	    				error = ex.getStatusCode();
	    			}
	    			else
	    			{
	    				BA.Log(exception.getMessage());
	    				error = CommonStatusCodes.ERROR;
	    			}
					// The failure event is raised before any consent screen opens.
					// askConsentIfFailed is passed back to the handler along with the status code.
					ba.raiseEvent(this, SignInManager._eventName + "_currentplayerleaderboardscoreloadfailed",askConsentIfFailed,error);
					// The consent screen opens only when both conditions hold. For example, a
					// friends-resolution failure with askConsentIfFailed false raises the failure
					// event and nothing more.
					if(exception instanceof FriendsResolutionRequiredException && askConsentIfFailed) {
						askForFriendlistAccess(ba,exception);
					}
					
				}
			});
			
	
	}	
	
	/**
	 * Each success replaces _leaderboardbuffer and reports its count, so a handler can call
	 * GetLeaderboardFromBuffer for indexes 0 to count-1. A failure reports a count of 0 along with
	 * the status code.
	 */
	public void LoadLeaderboardMetadata(final BA ba,boolean forceReload){
		_lbc.loadLeaderboardMetadata(forceReload).
		addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardBuffer>>() {

			@Override
			public void onSuccess(AnnotatedData<LeaderboardBuffer> result) {
				_leaderboardbuffer = new AbstractDataBufferWrapper(result.get());
				ba.raiseEvent(this, SignInManager._eventName + "_allleaderboardmetadataloaded", _leaderboardbuffer.GetCount(),0);
				
			}
		}).addOnFailureListener(new OnFailureListener() {
			
			@Override
			public void onFailure(Exception exception) {
				int error;
    			if(exception instanceof ApiException){
    				ApiException ex = (ApiException) exception;
    				error = ex.getStatusCode();
    			}
    			else
    			{
    				BA.Log(exception.getMessage());
    				error = CommonStatusCodes.ERROR;
    			}
				ba.raiseEvent(this, SignInManager._eventName + "_allleaderboardmetadataloaded", 0,error);
				
			}
		});
	}
	
	
	/**
	 * The metadata for one leaderboard arrives directly as a LeaderboardWrapper. No buffer field
	 * is touched, so GetLeaderboardFromBuffer is unaffected.
	 */
	public void LoadLeaderboardMetadata2(final BA ba,String leaderboardId, boolean forceReload){
		_lbc.loadLeaderboardMetadata(leaderboardId,forceReload).
		addOnSuccessListener(new OnSuccessListener<AnnotatedData<Leaderboard>>() {

			@Override
			public void onSuccess(AnnotatedData<Leaderboard> result) {
				ba.raiseEvent(this, SignInManager._eventName + "_leaderboardmetadataloaded", new LeaderboardWrapper(result.get()),0);
				
			}
		}).addOnFailureListener(new OnFailureListener() {
			
			@Override
			public void onFailure(Exception exception) {
				int error;
    			if(exception instanceof ApiException){
    				ApiException ex = (ApiException) exception;
    				error = ex.getStatusCode();
    			}
    			else
    			{
    				BA.Log(exception.getMessage());
    				error = CommonStatusCodes.ERROR;
    			}
				ba.raiseEvent(this, SignInManager._eventName + "_leaderboardmetadataloaded", null,error);
				
			}
		});
	}
	
	/**
	 * This fetches up to maxResults more entries in the PAGE_DIRECTION_* direction for an already
	 * loaded buffer. lsb must wrap a LeaderboardScoreBuffer, such as the ones from
	 * GetTopScoresBuffer or GetPlayerCenteredScoresBuffer; otherwise the cast throws
	 * ClassCastException.
	 */
	public void LoadMoreScores(final BA ba,final boolean isTopScoreBuffer,AbstractDataBufferWrapper lsb,int maxResults, int pageDirection, final boolean askConsentIfFailed) {
		_lbc.loadMoreScores((LeaderboardScoreBuffer) lsb.GetObject(),maxResults,pageDirection).
		addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardScores>>() {

			@Override
			public void onSuccess(AnnotatedData<LeaderboardScores> result) {
				// The flag decides both which field the new page replaces and which event fires.
				// If it doesn't match the buffer passed in, the results land in the other slot.
				// These success events carry only the count.
				if(isTopScoreBuffer) {
					_topscorebuffer = new AbstractDataBufferWrapper(result.get().getScores());
					ba.raiseEvent(this, SignInManager._eventName + "_topscoresloaded", _topscorebuffer.GetCount());
				}
				else {
					_scorebuffer = new AbstractDataBufferWrapper(result.get().getScores());
					ba.raiseEvent(this, SignInManager._eventName + "_playercenteredscoresloaded", _scorebuffer.GetCount());
				}
				
			}
		}).addOnFailureListener(new OnFailureListener() {
			
			@Override
			public void onFailure(Exception exception) {
				int error;
    			if(exception instanceof ApiException){
    				ApiException ex = (ApiException) exception;
    				error = ex.getStatusCode();
    			}
    			else if(exception instanceof FriendsResolutionRequiredException)
    			{
    				FriendsResolutionRequiredException ex = (FriendsResolutionRequiredException)exception;
    				error = ex.getStatusCode();
    			}
    			else
    			{
    				BA.Log(exception.getMessage());
    				error = CommonStatusCodes.ERROR;
    			}
    			// The failure event follows the same flag, so the handler hears back on the
    			// channel of the buffer it asked about.
    			if(isTopScoreBuffer)
    				ba.raiseEvent(this, SignInManager._eventName + "_topscoresloadfailed",askConsentIfFailed, error);
    			else
    				ba.raiseEvent(this, SignInManager._eventName + "_playercenteredscoresloadfailed",askConsentIfFailed, error);
    			// This opens the same consent flow as the direct loads, after the failure event
    			// has already been raised.
    			if(exception instanceof FriendsResolutionRequiredException && askConsentIfFailed) {
					askForFriendlistAccess(ba,exception);
				}
				
			}
		});
	}
	
	/**
	 * This loads scores around the player's own rank, replaces _scorebuffer and reports its count.
	 * Entries are then read with GetPlayerCenteredScoreFromBuffer(0 … count-1).
	 */
	public void LoadPlayerCenteredScores(final BA ba,String lbId, int timeSpan, int collection, int maxResults, boolean forceReload, final boolean askConsentIfFailed) {
		_lbc.loadPlayerCenteredScores(lbId,timeSpan,collection,maxResults,forceReload).
		addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardScores>>() {

			@Override
			public void onSuccess(AnnotatedData<LeaderboardScores> result) {
				// This overwrites any page that LoadMoreScores stored earlier for player-centered
				// scores.
				_scorebuffer = new AbstractDataBufferWrapper(result.get().getScores());
				ba.raiseEvent(this, SignInManager._eventName + "_playercenteredscoresloaded", _scorebuffer.GetCount());
				
			}
		}).addOnFailureListener(new OnFailureListener() {
			
			@Override
			public void onFailure(Exception exception) {
				int error;
    			if(exception instanceof ApiException){
    				ApiException ex = (ApiException) exception;
    				error = ex.getStatusCode();
    			}
    			else if(exception instanceof FriendsResolutionRequiredException)
    			{
    				FriendsResolutionRequiredException ex = (FriendsResolutionRequiredException)exception;
    				error = ex.getStatusCode();
    			}
    			else
    			{
    				BA.Log(exception.getMessage());
    				error = CommonStatusCodes.ERROR;
    			}
    			
				ba.raiseEvent(this, SignInManager._eventName + "_playercenteredscoresloadfailed",askConsentIfFailed, error);
				if(exception instanceof FriendsResolutionRequiredException && askConsentIfFailed) {
					askForFriendlistAccess(ba,exception);
				}
				
			}
		});
	}
	
	/**
	 * This loads the highest scores, replaces _topscorebuffer and reports its count. Entries are
	 * then read with GetTopScoreFromBuffer(0 … count-1).
	 */
	public void LoadTopScores(final BA ba,String lbId, int timeSpan, int collection, int maxResults, boolean forceReload, final boolean askConsentIfFailed) {
		_lbc.loadTopScores(lbId,timeSpan,collection,maxResults,forceReload).
		addOnSuccessListener(new OnSuccessListener<AnnotatedData<LeaderboardScores>>() {

			@Override
			public void onSuccess(AnnotatedData<LeaderboardScores> result) {
				_topscorebuffer = new AbstractDataBufferWrapper(result.get().getScores());
				ba.raiseEvent(this, SignInManager._eventName + "_topscoresloaded", _topscorebuffer.GetCount());
				
			}
		}).addOnFailureListener(new OnFailureListener() {
			
			@Override
			public void onFailure(Exception exception) {
				int error;
    			if(exception instanceof ApiException){
    				ApiException ex = (ApiException) exception;
    				error = ex.getStatusCode();
    			}
    			else if(exception instanceof FriendsResolutionRequiredException)
    			{
    				FriendsResolutionRequiredException ex = (FriendsResolutionRequiredException)exception;
    				error = ex.getStatusCode();
    			}
    			else
    			{
    				BA.Log(exception.getMessage());
    				error = CommonStatusCodes.ERROR;
    			}
				ba.raiseEvent(this, SignInManager._eventName + "_topscoresloadfailed",askConsentIfFailed, error);
				if(exception instanceof FriendsResolutionRequiredException && askConsentIfFailed) {
					askForFriendlistAccess(ba,exception);
				}
				
			}
		});
	}
	
	/**
	 * No listener is attached, so no event is raised and a failed submission is not reported back
	 * to B4A code.
	 */
	public void SubmitScore(String lbId, long score) {
		_lbc.submitScore(lbId, score);
				
	}
	
	public void SubmitScore2(String lbId, long score,String scoreTag) {
		_lbc.submitScore(lbId, score,scoreTag);
				
	}
	
	/**
	 * This waits for the server's reply and raises _scoresubmitted with a
	 * ScoreSubmissionDataWrapper and 0 on success, or with null and a status code on failure.
	 */
	public void SubmitScoreImmediate(final BA ba,String lbId, long score) {
		_lbc.submitScoreImmediate(lbId, score).addOnSuccessListener(new OnSuccessListener<ScoreSubmissionData>() {

			@Override
			public void onSuccess(ScoreSubmissionData result) {
				ba.raiseEvent(this, SignInManager._eventName + "_scoresubmitted", new ScoreSubmissionDataWrapper(result),0);
				
			}
		}).addOnFailureListener(new OnFailureListener() {
			
			@Override
			public void onFailure(Exception exception) {
				int error;
    			if(exception instanceof ApiException){
    				ApiException ex = (ApiException) exception;
    				error = ex.getStatusCode();
    			}
    			else
    			{
    				BA.Log(exception.getMessage());
    				error = CommonStatusCodes.ERROR;
    			}
				ba.raiseEvent(this, SignInManager._eventName + "_scoresubmitted", null,error);
				
			}
		});
				
	}
	
	/**
	 * This behaves like SubmitScoreImmediate with a score tag attached, and it reports through the
	 * same _scoresubmitted event.
	 */
	public void SubmitScoreImmediate2(final BA ba,String lbId, long score,String scoreTag) {
		_lbc.submitScoreImmediate(lbId, score,scoreTag).addOnSuccessListener(new OnSuccessListener<ScoreSubmissionData>() {

			@Override
			public void onSuccess(ScoreSubmissionData result) {
				ba.raiseEvent(this, SignInManager._eventName + "_scoresubmitted", new ScoreSubmissionDataWrapper(result),0);
				
			}
		}).addOnFailureListener(new OnFailureListener() {
			
			@Override
			public void onFailure(Exception exception) {
				int error;
    			if(exception instanceof ApiException){
    				ApiException ex = (ApiException) exception;
    				error = ex.getStatusCode();
    			}
    			else
    			{
    				BA.Log(exception.getMessage());
    				error = CommonStatusCodes.ERROR;
    			}
				ba.raiseEvent(this, SignInManager._eventName + "_scoresubmitted", null,error);
				
			}
		});
				
	}
	
	/**
	 * This returns null until LoadLeaderboardMetadata has succeeded. The index is passed straight
	 * to the buffer, so it must lie within the count reported by the load event.
	 */
	public LeaderboardWrapper GetLeaderboardFromBuffer(int index){
		if(_leaderboardbuffer != null)
			return new LeaderboardWrapper((Leaderboard)_leaderboardbuffer.Get(index));
		return null;
	}
	
	
	/**
	 * This returns the same wrapper instance that the last metadata load stored, or null before
	 * one succeeds.
	 */
	public AbstractDataBufferWrapper GetLeaderboardsBuffer() {
		if(_leaderboardbuffer != null)
			return _leaderboardbuffer;
		return null;
	}
	
	/**
	 * This returns null until a player-centered load, or a LoadMoreScores call with the flag
	 * false, has succeeded. Indexes follow the count from the latest event.
	 */
	public LeaderboardScoreWrapper GetPlayerCenteredScoreFromBuffer(int index) {
		if(_scorebuffer != null)
			return new LeaderboardScoreWrapper((LeaderboardScore)_scorebuffer.Get(index));
		return null;
	}
	
	
	public AbstractDataBufferWrapper GetPlayerCenteredScoresBuffer() {
		if(_scorebuffer != null)
			return _scorebuffer;
		return null;
	}
	
	
	/**
	 * This returns null until a top-score load, or a LoadMoreScores call with the flag true, has
	 * succeeded.
	 */
	public LeaderboardScoreWrapper GetTopScoreFromBuffer(int index) {
		if(_topscorebuffer != null)
			return new LeaderboardScoreWrapper((LeaderboardScore)_topscorebuffer.Get(index));
		return null;
	}
	
	
	public AbstractDataBufferWrapper GetTopScoresBuffer() {
		if(_topscorebuffer != null)
			return _topscorebuffer;
		return null;
	}
	
	
	  /**
	   * This starts the resolution carried by a FriendsResolutionRequiredException and sends its
	   * outcome to a listener. The listener raises _friendsaccesspermissiongranted with true for
	   * RESULT_OK and false for any other result code. ex must be that exception type, or the cast
	   * below throws ClassCastException.
	   */
	  private void askForFriendlistAccess(final BA ba,Exception ex) {
		  iOnActivityResult = new IOnActivityResult() {
			  
			  @Override
			  public void ResultArrived(int resultCode, Intent data) {
				// Only RESULT_OK counts as granted; a cancelled or failed consent screen reports
				// false.
				if(resultCode == Activity.RESULT_OK){
					ba.raiseEventFromDifferentThread(this, null, 0, 
							SignInManager._eventName + "_friendsaccesspermissiongranted", false, new Object[] {true});
					
				}
				else{
					ba.raiseEventFromDifferentThread(this, null, 0, 
							SignInManager._eventName + "_friendsaccesspermissiongranted", false, new Object[] {false});
					
				}
			  }
		};
		  
		  // The process-wide BA is used when one exists, because both the listener registration
		  // and the request-code counter read below are taken from it.
		  BA processBA = ba.processBA != null ? ba.processBA : ba;

		  // The call receives a null intent, so only iOnActivityResult is handed over. A
		  // NullPointerException from that call is printed and ignored, so the method still goes
		  // on to start the resolution.
		  try {																			
				processBA.startActivityForResult(iOnActivityResult,null);	
		  }
		  catch (NullPointerException npe) {
			  npe.printStackTrace();
		  }
		  
		  BA.SharedProcessBA __sharedProcessBA = processBA.sharedProcessBA;

		  //hack to get the private variable
			int requestCode;
	  	    // The private onActivityResultCode counter of SharedProcessBA is read by reflection.
	  	    // If the field is missing or unreadable, the method throws a RuntimeException and no
	  	    // consent screen is shown.
	  	    try {
	  	    	Field field= BA.SharedProcessBA.class.getDeclaredField("onActivityResultCode"); 
	  	    	field.setAccessible(true);
	  	    	requestCode =  field.getInt(__sharedProcessBA);
	  	    } catch (Exception e) {
	  	        throw new RuntimeException(e);
	  	    }
		  
		  // This steps the counter back by one so the request code matches the listener just
		  // registered. It relies on the registration having advanced the counter by exactly one;
		  // for example, a counter of 7 gives request code 6.
		  requestCode--;
		  PendingIntent resolution = ((FriendsResolutionRequiredException)ex).getResolution();
			try {
				// The resolution starts on ba.activity with that request code, so its result is
				// matched to the listener registered above. A SendIntentException is only printed,
				// and in that case no permission event is raised.
				ba.activity.startIntentSenderForResult(resolution.getIntentSender(), 
						requestCode, null, 0, 0, 0, null);
			}
			catch (IntentSender.SendIntentException e) {
				e.printStackTrace();
			}
	 
	 }
}
