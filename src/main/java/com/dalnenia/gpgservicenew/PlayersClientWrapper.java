/*
 * Wraps a Play Games PlayersClient and turns each asynchronous task into a B4A event. The success
 * listener raises the event with the result and CommonStatusCodes.SUCCESS; the failure listener
 * raises the same event with a null or empty result and a status code taken from the exception.
 * Event names are SignInManager's event prefix plus a fixed lower-case suffix. Friend loads store
 * their result in a shared buffer, which GetFriendFromBuffer and GetFriendsBuffer read afterwards.
 * When friend-list access needs the user's consent, askForFriendlistAccess launches the library's
 * resolution and reports the answer as a separate event.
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
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.lang.reflect.Field;

@BA.ShortName("GPGSPlayersClient")
public class PlayersClientWrapper {
	/**
	 * Set only by the client constructor. Every loader dereferences it, so the no-arg instance
	 * cannot load anything.
	 */
	private PlayersClient _pc;
	/**
	 * Holds the callback for the latest friend-access resolution; each askForFriendlistAccess call
	 * replaces it.
	 */
	private IOnActivityResult iOnActivityResult;
	/**
	 * Each successful LoadFriends or LoadMoreFriends on this instance replaces it, and readers
	 * always see the latest load.
	 */
	private AbstractDataBufferWrapper _buffer;
	public static final String EXTRA_PLAYER_SEARCH_RESULTS = "player_search_results";

	public PlayersClientWrapper(PlayersClient player) {
		_pc = player;
	}

	public PlayersClientWrapper() {
		_pc = null;
	}

	public boolean IsInitialized() {
		return _pc != null;
	}

	/**
	 * The result arrives as the _receivedcompareprofileintent event, carrying the wrapped intent
	 * on success or a null IntentWrapper on failure.
	 */
	public void GetCompareProfileIntent(final BA ba, String otherPlayerId) {
		_pc.getCompareProfileIntent(otherPlayerId)
				.addOnSuccessListener(new OnSuccessListener<Intent>() {
					@Override
					public void onSuccess(Intent intent) {
						IntentWrapper iw = new IntentWrapper();
						iw.setObject(intent);
						ba.raiseEvent(this, SignInManager._eventName+"_receivedcompareprofileintent",
								iw, CommonStatusCodes.SUCCESS);
					}
				}).addOnFailureListener(new OnFailureListener() {
						@Override
						public void onFailure(Exception e) {
							// The status starts as ERROR. An ApiException replaces it with its own
							// code; any other exception only has its message logged, so the event
							// carries ERROR.
							int statusCode = CommonStatusCodes.ERROR;

							if (e instanceof ApiException) {
								ApiException apiException = (ApiException) e;

								statusCode = apiException.getStatusCode();
							} else {
								BA.Log(e.getMessage());
							}

							ba.raiseEvent(this, SignInManager._eventName+"_receivedcompareprofileintent",
								(IntentWrapper)null, statusCode);
						}
		});
	}

	/**
	 * Raises the same event as GetCompareProfileIntent, so a handler cannot tell which call
	 * produced it. The player is taken from pw.getMainObject().
	 */
	public void GetCompareProfileIntent2(final BA ba, PlayerWrapper pw) {
		_pc.getCompareProfileIntent(pw.getMainObject())
				.addOnSuccessListener(new OnSuccessListener<Intent>() {
					@Override
					public void onSuccess(Intent intent) {
						IntentWrapper iw = new IntentWrapper();
						iw.setObject(intent);
						ba.raiseEvent(this, SignInManager._eventName+"_receivedcompareprofileintent",
								iw, CommonStatusCodes.SUCCESS);
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				int statusCode = CommonStatusCodes.ERROR;

				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;

					statusCode = apiException.getStatusCode();
				} else {
					BA.Log(e.getMessage());
				}

				ba.raiseEvent(this, SignInManager._eventName+"_receivedcompareprofileintent",
						(IntentWrapper)null, statusCode);
			}
		});
	}

	/**
	 * The two name hints are passed through unchanged, and this raises the same compare-profile
	 * event as the other two variants.
	 */
	public void GetCompareProfileIntentWithAlternativeNameHints(final BA ba, String otherPlayerId,
															String nameHintOne, String nameHintTwo) {
		_pc.getCompareProfileIntentWithAlternativeNameHints(otherPlayerId, nameHintOne, nameHintTwo)
				.addOnSuccessListener(new OnSuccessListener<Intent>() {
					@Override
					public void onSuccess(Intent intent) {
						IntentWrapper iw = new IntentWrapper();
						iw.setObject(intent);
						ba.raiseEvent(this, SignInManager._eventName+"_receivedcompareprofileintent",
								iw, CommonStatusCodes.SUCCESS);
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				int statusCode = CommonStatusCodes.ERROR;

				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;

					statusCode = apiException.getStatusCode();
				} else {
					BA.Log(e.getMessage());
				}

				ba.raiseEvent(this, SignInManager._eventName+"_receivedcompareprofileintent",
						(IntentWrapper)null, statusCode);
			}
		});
	}

	/**
	 * On success the player from res.get() is wrapped in a new PlayerWrapper; on failure the event
	 * carries a null PlayerWrapper.
	 */
	public void GetCurrentPlayer(final BA ba, boolean forceReload) {
		_pc.getCurrentPlayer(forceReload)
				.addOnSuccessListener(new OnSuccessListener<AnnotatedData<Player>>() {
					@Override
					public void onSuccess(AnnotatedData<Player> res) {
						ba.raiseEvent(this, SignInManager._eventName+"_receivedcurrentplayerdata",
								new PlayerWrapper(res.get()), CommonStatusCodes.SUCCESS);
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				int statusCode = CommonStatusCodes.ERROR;

				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;

					statusCode = apiException.getStatusCode();
				} else {
					BA.Log(e.getMessage());
				}

				ba.raiseEvent(this, SignInManager._eventName+"_receivedcurrentplayerdata",
						(PlayerWrapper)null, statusCode);
			}
		});
	}

	/**
	 * On failure the event carries an empty string as the id instead of null.
	 */
	public void GetCurrentPlayerId(final BA ba) {
		_pc.getCurrentPlayerId()
				.addOnSuccessListener(new OnSuccessListener<String>() {
					@Override
					public void onSuccess(String playerId) {
						ba.raiseEvent(this, SignInManager._eventName+"_receivedcurrentplayerid",
								playerId, CommonStatusCodes.SUCCESS);
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				int statusCode = CommonStatusCodes.ERROR;

				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;

					statusCode = apiException.getStatusCode();
				} else {
					BA.Log(e.getMessage());
				}

				ba.raiseEvent(this, SignInManager._eventName+"_receivedcurrentplayerid",
						"", statusCode);
			}
		});
	}

	/**
	 * Reports through _receivedplayersearchintent, with the wrapped intent on success or a null
	 * IntentWrapper on failure.
	 */
	public void GetPlayerSearchIntent(final BA ba) {
		_pc.getPlayerSearchIntent()
				.addOnSuccessListener(new OnSuccessListener<Intent>() {
					@Override
					public void onSuccess(Intent intent) {
						IntentWrapper iw = new IntentWrapper();
						iw.setObject(intent);
						ba.raiseEvent(this, SignInManager._eventName+"_receivedplayersearchintent",
								iw, CommonStatusCodes.SUCCESS);
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				int statusCode = CommonStatusCodes.ERROR;

				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;

					statusCode = apiException.getStatusCode();
				} else {
					BA.Log(e.getMessage());
				}

				ba.raiseEvent(this, SignInManager._eventName+"_receivedplayersearchintent",
						(IntentWrapper)null, statusCode);
			}
		});
	}

	/**
	 * The _friendsloaded event carries only the number of friends, so a handler fetches the
	 * entries afterwards through GetFriendFromBuffer. The _friendsloadfailed event carries
	 * askForResolution and a status code.
	 */
	public void LoadFriends(final BA ba, int pageSize, boolean forceReload, final boolean askForResolution) {
		_pc.loadFriends(pageSize, forceReload)
			.addOnSuccessListener(new OnSuccessListener<AnnotatedData<PlayerBuffer>>() {
				@Override
				public void onSuccess(AnnotatedData<PlayerBuffer> playerBuffer) {
					// The buffer is stored before the event is raised, so the event handler can
					// already read entries from it.
					_buffer = new AbstractDataBufferWrapper(playerBuffer.get());
					ba.raiseEvent(this, SignInManager._eventName+"_friendsloaded",
							_buffer.GetCount());
				}
			}).addOnFailureListener(new OnFailureListener() {
				@Override
				public void onFailure(Exception e) {
					int statusCode = CommonStatusCodes.ERROR;

					// Only ApiException or FriendsResolutionRequiredException supply a status
					// code; any other exception only has its message logged and leaves ERROR in
					// place.
					if (e instanceof ApiException) {
						ApiException apiException = (ApiException) e;

						statusCode = apiException.getStatusCode();
					}
					else if (e instanceof FriendsResolutionRequiredException) {
						FriendsResolutionRequiredException apiException = (FriendsResolutionRequiredException) e;

						statusCode = apiException.getStatusCode();
					}
					else {
						BA.Log(e.getMessage());
					}

					// The failure event is raised first. A resolution starts only when the
					// exception is a FriendsResolutionRequiredException and askForResolution is
					// true, and the user's answer then follows as _friendsaccesspermissiongranted.
					ba.raiseEvent(this, SignInManager._eventName+"_friendsloadfailed",
							askForResolution, statusCode);
					if (e instanceof FriendsResolutionRequiredException && askForResolution) {
						askForFriendlistAccess(ba, e);
					}
				}
			});
	}

	/**
	 * Raises the same events as LoadFriends and handles failures the same way. A successful result
	 * replaces the stored buffer with the returned one.
	 */
	public void LoadMoreFriends(final BA ba, int nr, final boolean askForResolution) {
		_pc.loadMoreFriends(nr)
			.addOnSuccessListener(new OnSuccessListener<AnnotatedData<PlayerBuffer>>() {
				@Override
				public void onSuccess(AnnotatedData<PlayerBuffer> playerBuffer) {
					_buffer = new AbstractDataBufferWrapper(playerBuffer.get());
					ba.raiseEvent(this, SignInManager._eventName+"_friendsloaded",
							_buffer.GetCount());
				}
			}).addOnFailureListener(new OnFailureListener() {
				@Override
				public void onFailure(Exception e) {
					int statusCode = CommonStatusCodes.ERROR;

					if (e instanceof ApiException) {
						ApiException apiException = (ApiException) e;

						statusCode = apiException.getStatusCode();
					}
					else if (e instanceof FriendsResolutionRequiredException) {
						FriendsResolutionRequiredException apiException = (FriendsResolutionRequiredException) e;

						statusCode = apiException.getStatusCode();
					}
					else {
						BA.Log(e.getMessage());
					}

					ba.raiseEvent(this, SignInManager._eventName+"_friendsloadfailed",
							askForResolution, statusCode);
					if (e instanceof FriendsResolutionRequiredException && askForResolution) {
						askForFriendlistAccess(ba, e);
					}
				}
			});
	}

	/**
	 * Returns null until a friend load has succeeded. Otherwise it casts the nth element of the
	 * stored buffer to Player and wraps it.
	 */
	public PlayerWrapper GetFriendFromBuffer(int nth) {
		if (_buffer != null) {
			PlayerWrapper pw = new PlayerWrapper((Player) (_buffer.Get(nth)));
			return pw;
		}
		else
			return null;
	}

	/**
	 * Returns the stored buffer object itself, or null before any successful load.
	 */
	public AbstractDataBufferWrapper GetFriendsBuffer() {
		if (_buffer != null)
			return _buffer;
		else
			return null;
	}

	public void LoadPlayer(final BA ba, String playerId, boolean forceReload) {
		_pc.loadPlayer(playerId, forceReload)
				.addOnSuccessListener(new OnSuccessListener<AnnotatedData<Player>>() {
					@Override
					public void onSuccess(AnnotatedData<Player> res) {
						ba.raiseEvent(this, SignInManager._eventName+"_playerloaded",
								new PlayerWrapper(res.get()), CommonStatusCodes.SUCCESS);
					}
				}).addOnFailureListener(new OnFailureListener() {
			@Override
			public void onFailure(Exception e) {
				int statusCode = CommonStatusCodes.ERROR;

				if (e instanceof ApiException) {
					ApiException apiException = (ApiException) e;

					statusCode = apiException.getStatusCode();
				} else {
					BA.Log(e.getMessage());
				}

				ba.raiseEvent(this, SignInManager._eventName+"_playerloaded",
						(PlayerWrapper)null, statusCode);
			}
		});
	}

	/**
	 * Precondition: e must be a FriendsResolutionRequiredException, because it is cast below, and
	 * ba.activity must be set. The method registers a result callback, reads the request code
	 * assigned to it, and starts the resolution with that code so the result is routed back to the
	 * callback.
	 */
	private void askForFriendlistAccess(final BA ba, Exception e) {
		iOnActivityResult = new IOnActivityResult() {
			@Override
			public void ResultArrived(int resultCode, Intent data) {
				// Only RESULT_OK counts as granted; a cancel or any other result code sends false.
				if (resultCode == Activity.RESULT_OK) {
					ba.raiseEventFromDifferentThread(this, null, 0, SignInManager._eventName+"_friendsaccesspermissiongranted",
							false, new Object[] {true});
				} else {
					ba.raiseEventFromDifferentThread(this, null, 0, SignInManager._eventName+"_friendsaccesspermissiongranted",
							false, new Object[] {false});
				}
			}
		};
		// Uses the process BA when there is one and falls back to ba otherwise, so the
		// registration and the counter read below use the same object.
		BA processBA = ba.processBA != null? ba.processBA : ba;
		// Registers the callback so B4A assigns it a request code
		try {
			// A NullPointerException here is printed and swallowed, so the method still goes on to
			// read the code and launch the resolution.
			processBA.startActivityForResult(iOnActivityResult, null);
		} catch (NullPointerException e1) {
			e1.printStackTrace();
		}
		BA.SharedProcessBA sharedProcessBA = processBA.sharedProcessBA;
		int i;
		try {
			// Reads the onActivityResultCode counter by reflection. Any failure is rethrown as a
			// RuntimeException, and in that case no resolution is launched.
			Field f = BA.SharedProcessBA.class.getDeclaredField("onActivityResultCode");
			f.setAccessible(true);
			i = f.getInt(sharedProcessBA);
		}
		catch (Exception ee) {
			throw new RuntimeException(ee);
		}
		// The request code the callback was registered with
		int unique = i - 1;
		// Both friend loaders call this only after checking for this exception type, so the cast
		// holds on those paths.
		FriendsResolutionRequiredException apiException = (FriendsResolutionRequiredException) e;
		PendingIntent pi = apiException.getResolution();
		try {
			// Launched from ba.activity with no fill-in intent and zero flags. A
			// SendIntentException is only printed; no activity starts, so the callback receives no
			// result and no permission event follows.
			ba.activity.startIntentSenderForResult(pi.getIntentSender(), unique, null, 0, 0, 0, null);
		} catch (IntentSender.SendIntentException e2) {
			e2.printStackTrace();
		}
	}

}
