/*
 * Exposes the Play Games snapshots client to B4A code as GPGSSnapshotsClient, turning each
 * asynchronous Task into an event whose name is SignInManager._eventName plus a fixed suffix. The
 * commit, delete, size, intent and load calls pass their result and 0 on success, or an empty
 * value and a status code on failure. The usual flow is Load, then GetSnapshotFromBuffer to pick
 * metadata, then an Open variant. An open that meets a conflict raises the conflict event, which
 * ResolveConflict or ResolveConflictWithData answers with the conflict id. A snapshot from the
 * opened event can then go to CommitAndClose or DiscardAndClose. The buffer from Load is the only
 * state shared between calls.
 */
package com.dalnenia.gpgservicenew;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

@BA.ShortName("GPGSSnapshotsClient")
public class SnapshotsClientWrapper  {
   /**
    * Each instance holds the client given to its own constructor; the no-argument one leaves it
    * null, so IsInitialized returns false.
    */
   private SnapshotsClient _ssc;
    /**
     * Metadata buffer from the latest successful Load. It is null until then and is replaced, not
     * merged, on each later success; GetSnapshotFromBuffer and GetSnapshotsBuffer read it.
     */
    private AbstractDataBufferWrapper _buffer;
    /**
     * Extra key under which the selection screen's result intent carries the chosen snapshot's
     * metadata; GetSnapshotMetadataFromIntentExtra reads it.
     */
    public  static final String EXTRA_SNAPSHOT_METADATA =
            "com.google.android.gms.games.SNAPSHOT_METADATA";
    /**
     * Extra key that the selection screen's result sets when the player asks to create a new
     * snapshot instead of picking one.
     */
    public  static final String EXTRA_SNAPSHOT_NEW =
            "com.google.android.gms.games.SNAPSHOT_NEW";
    /**
     * Passed as maxSnapshots to GetSelectSnapshotIntent to list every snapshot with no cap.
     */
    public  static final int    DISPLAY_LIMIT_NONE =
            -1;
    /**
     * Conflict policies for the conflictPolicy argument of OpenWithConflictPolicy and
     * OpenWithNameAndConflictPolicy. MANUAL hands conflicts back through the conflict event, and
     * the other values let the service pick a winner by the named rule.
     */
    public  static final int RESOLUTION_POLICY_MANUAL =
            -1;
    public  static final int RESOLUTION_POLICY_HIGHEST_PROGRESS =
            4;
    public  static final int RESOLUTION_POLICY_LAST_KNOWN_GOOD =
            2;
    public  static final int RESOLUTION_POLICY_LONGEST_PLAYTIME =
            1;
    public  static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED =
            3;
   /**
    * Every task method calls _ssc directly, so it must be non-null before any of them runs; check
    * IsInitialized first.
    */
   public SnapshotsClientWrapper(SnapshotsClient mCtx) {
          _ssc = mCtx;
        }
         public SnapshotsClientWrapper() {
            _ssc = null;
          }
          public boolean IsInitialized() {
              return (_ssc != null);
          }
    /**
     * Writes the snapshot's changes with the given metadata change and closes it. Success raises
     * _snapshotcommittedandclosed with the new metadata and 0. Failure raises the same event with
     * null and the status code, so a handler tells the outcomes apart by the code.
     */
    public void CommitAndClose(final BA ba, final SnapshotWrapper snapshot, final SnapshotMetadataChangeWrapper changeContents) {
        _ssc.commitAndClose(snapshot.getMainObject(),
                changeContents.getMainObject())
                .addOnSuccessListener(new OnSuccessListener<SnapshotMetadata>() {
                    @Override
                    public void onSuccess(SnapshotMetadata snapshotMetadata) {
                        ba.raiseEvent(this, SignInManager._eventName + "_snapshotcommittedandclosed",new SnapshotMetadataWrapper(snapshotMetadata),0);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // generic error code for failures that are not ApiExceptions
                        int errorCode = CommonStatusCodes.ERROR;
                        // An ApiException carries the service status code. Anything else is logged
                        // and reported as CommonStatusCodes.ERROR.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            errorCode = apiException.getStatusCode();
                        } else {
                            BA.Log(e.getMessage());
                        }
                        ba.raiseEvent(this, SignInManager._eventName + "_snapshotcommittedandclosed", null, errorCode);
                    }
                });
    }
    /**
     * Deletes the snapshot described by the metadata. Both outcomes raise _snapshotdeleted with a
     * snapshot id: the id the service returns on success, or the one read from the given metadata
     * on failure. The handler therefore knows which entry the code refers to.
     */
    public void Delete(final BA ba, final SnapshotMetadataWrapper snapshotMetadata) {
        _ssc.delete(snapshotMetadata.getMainObject())
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String id) {
                        ba.raiseEvent(this, SignInManager._eventName + "_snapshotdeleted", id,0);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int errorCode = CommonStatusCodes.ERROR;
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            errorCode = apiException.getStatusCode();
                        } else {
                            BA.Log(e.getMessage());
                        }
                        ba.raiseEvent(this, SignInManager._eventName + "_snapshotdeleted", snapshotMetadata.GetSnapshotId(), errorCode);
                    }
                });
    }
    /**
     * Closes the snapshot without saving its changes. The event carries only a status code, 0 on
     * success, with no value argument, so its handler takes a single parameter.
     */
    public void DiscardAndClose(final BA ba, SnapshotWrapper snapshot) {
        _ssc.discardAndClose(snapshot.getMainObject())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        ba.raiseEvent(this, SignInManager._eventName + "_snapshotdiscardedandclosed", 0);

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int errorCode = CommonStatusCodes.ERROR;
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            errorCode = apiException.getStatusCode();
                        } else {
                            BA.Log(e.getMessage());
                        }
                        ba.raiseEvent(this, SignInManager._eventName + "_snapshotdiscardedandclosed", errorCode);
                    }
                });
    }
    /**
     * Asks for the largest cover image size a snapshot may have.
     * _snapshotmaxcoverimagesizereveived gets the size and 0, or 0 and the status code on failure,
     * so a size of 0 must be read together with the code.
     */
    public void GetMaxCoverImageSize(final BA ba) {
        _ssc.getMaxCoverImageSize().addOnSuccessListener(new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                ba.raiseEvent(this, SignInManager._eventName + "_snapshotmaxcoverimagesizereveived", integer,0);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int errorCode = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    errorCode = apiException.getStatusCode();
                } else {
                    BA.Log(e.getMessage());
                }
                ba.raiseEvent(this, SignInManager._eventName + "_snapshotmaxcoverimagesizereveived",0, errorCode);
            }
        });

    }
    /**
     * Same pattern for the largest snapshot data size, raised as _snapshotmaxdatasizereveived,
     * with 0 as the size on failure.
     */
    public void GetMaxDataSize(final BA ba) {
        _ssc.getMaxDataSize().addOnSuccessListener(new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                ba.raiseEvent(this, SignInManager._eventName + "_snapshotmaxdatasizereveived", integer,0);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int errorCode = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    errorCode = apiException.getStatusCode();
                } else {
                    BA.Log(e.getMessage());
                }
                ba.raiseEvent(this, SignInManager._eventName + "_snapshotmaxdatasizereveived",0, errorCode);
            }
        });
    }
    /**
     * Builds the intent for the built-in snapshot selection screen, passing title, allowAddButton,
     * allowDelete and maxSnapshots straight to the client; maxSnapshots may be DISPLAY_LIMIT_NONE.
     * The intent is wrapped in an IntentWrapper so B4A code can start it for a result and read
     * that result with GetSnapshotMetadataFromIntentExtra.
     */
    public void GetSelectSnapshotIntent(final BA ba, String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        _ssc.getSelectSnapshotIntent(title, allowAddButton, allowDelete, maxSnapshots)
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // Inside this method the local named Intent hides the
                        // android.content.Intent type; it is the B4A wrapper, not the raw intent.
                        IntentWrapper Intent = new IntentWrapper();
                        Intent.setObject(intent);
                        ba.raiseEvent(this, SignInManager._eventName + "_selectsnapshotintentreveived", Intent,0);
                    }
                }) .
                addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int errorCode = CommonStatusCodes.ERROR;
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            errorCode = apiException.getStatusCode();
                        }else{BA.Log(e.getMessage());}
                        ba.raiseEvent(this, SignInManager._eventName + "_selectsnapshotintentreveived",null, errorCode);
                    }
                });

    }
    /**
     * Reads the metadata parcelable stored under EXTRA_SNAPSHOT_METADATA in a selection result. If
     * the extra is absent, getParcelableExtra returns null, and the returned wrapper then holds
     * null.
     */
    public SnapshotMetadataWrapper GetSnapshotMetadataFromIntentExtra(IntentWrapper snapIntent) {
        SnapshotMetadata metaData = snapIntent.getObject().getParcelableExtra(EXTRA_SNAPSHOT_METADATA);
        return new SnapshotMetadataWrapper(metaData);
    }
    /**
     * Loads metadata for the player's snapshots; with forceReload true the service refreshes
     * instead of using cached data. Success raises _snapshotmetadataloaded with the entry count
     * and 0. Failure raises it with 0 and the status code and leaves any earlier buffer in place.
     */
    public void Load(final BA ba, boolean forceReload) {
        Task<AnnotatedData<SnapshotMetadataBuffer>> task = _ssc.load(forceReload);
        task.addOnSuccessListener(new OnSuccessListener<AnnotatedData<SnapshotMetadataBuffer>>() {
            @Override
            public void onSuccess(AnnotatedData<SnapshotMetadataBuffer> snapshotMetadataBufferAnnotatedData) {
                // The buffer is replaced before the event is raised, so a handler can read
                // entries through GetSnapshotFromBuffer right away.
                _buffer = new AbstractDataBufferWrapper(snapshotMetadataBufferAnnotatedData.get());
                // The count gives the valid index range for GetSnapshotFromBuffer: with 3 entries,
                // indexes 0 to 2.
                ba.raiseEvent(this, SignInManager._eventName + "_snapshotmetadataloaded", _buffer.GetCount(),0);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int errorCode = CommonStatusCodes.ERROR;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    errorCode = apiException.getStatusCode();
                } else {
                    BA.Log(e.getMessage());
                }
                // A count of 0 here does not mean there are no snapshots; only the nonzero code
                // separates failure from an empty load.
                ba.raiseEvent(this, SignInManager._eventName + "_snapshotmetadataloaded",0, errorCode);
            }
        });
    }
    /**
     * Opens the snapshot that the metadata describes. A plain result raises _snapshotopened with
     * the snapshot. A conflict raises _snapshotconflictoccurred with the conflicting snapshot and
     * the conflict id, which ResolveConflict needs. Neither event carries a status code.
     */
    public void Open(final BA ba, SnapshotMetadataWrapper metaDataChange) {
        Task<SnapshotsClient.DataOrConflict<Snapshot>> task =
                _ssc.open(metaDataChange.getMainObject());
        task.addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> snapshotDataOrConflict) {
                // isConflict decides whether the result is in getConflict or getData, and only
                // that one is read.
                if(snapshotDataOrConflict.isConflict()){
                    final SnapshotsClient.SnapshotConflict sc = snapshotDataOrConflict.getConflict();
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotconflictoccurred", new SnapshotWrapper(sc.getConflictingSnapshot()), sc.getConflictId());
                }else{
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotopened", new SnapshotWrapper(snapshotDataOrConflict.getData()));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Only the content-unavailable failure raises an event, and that event has
                        // no arguments; any other failure is only written to the log.
                        if (e instanceof SnapshotsClient.SnapshotContentUnavailableApiException) {
                            // The snapshot content is not available locally.
                            ba.raiseEvent(this, SignInManager._eventName + "_snapshotcontentunavailable");
                        } else {
                            BA.Log(e.getMessage());
                        }
                    }
                });
    }
    /**
     * Same as Open, except that conflictPolicy, one of the RESOLUTION_POLICY_* values, sets how
     * the service settles a conflict. With RESOLUTION_POLICY_MANUAL, conflicts still reach the
     * conflict event.
     */
    public void OpenWithConflictPolicy(final BA ba, SnapshotMetadataWrapper metaDataChange, int conflictPolicy) {
        Task<SnapshotsClient.DataOrConflict<Snapshot>> task =
                _ssc.open(metaDataChange.getMainObject(), conflictPolicy);
        task.addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> snapshotDataOrConflict) {
                if(snapshotDataOrConflict.isConflict()){
                    final SnapshotsClient.SnapshotConflict sc = snapshotDataOrConflict.getConflict();
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotconflictoccurred", new SnapshotWrapper(sc.getConflictingSnapshot()), sc.getConflictId());
                }else{
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotopened", new SnapshotWrapper(snapshotDataOrConflict.getData()));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof SnapshotsClient.SnapshotContentUnavailableApiException) {
                    // The snapshot content is not available locally.
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotcontentunavailable");
                } else {
                    BA.Log(e.getMessage());
                }
            }
        });
    }
    /**
     * Opens a snapshot by its unique name; with doCreate true, a snapshot is created when none has
     * that name. Results and failures are reported the same way as in Open.
     */
    public void OpenWithName(final BA ba, String Name, boolean doCreate) {

        Task<SnapshotsClient.DataOrConflict<Snapshot>> task =
                _ssc.open(Name, doCreate);
        task.addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> snapshotDataOrConflict) {
                if(snapshotDataOrConflict.isConflict()){
                    final SnapshotsClient.SnapshotConflict sc = snapshotDataOrConflict.getConflict();
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotconflictoccurred", new SnapshotWrapper(sc.getConflictingSnapshot()), sc.getConflictId());
                }else{
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotopened", new SnapshotWrapper(snapshotDataOrConflict.getData()));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof SnapshotsClient.SnapshotContentUnavailableApiException) {
                    // The snapshot content is not available locally.
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotcontentunavailable");
                } else {
                    BA.Log(e.getMessage());
                }
            }
        });
    }
    /**
     * Opens by name under a conflict policy, combining OpenWithName and OpenWithConflictPolicy and
     * raising the same events.
     */
    public void OpenWithNameAndConflictPolicy(final BA ba, String Name, boolean doCreate,int conflictPolicy) {
        Task<SnapshotsClient.DataOrConflict<Snapshot>> task = _ssc.open(Name, doCreate, conflictPolicy);
        task.addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> snapshotDataOrConflict) {
                if(snapshotDataOrConflict.isConflict()){
                    final SnapshotsClient.SnapshotConflict sc = snapshotDataOrConflict.getConflict();
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotconflictoccurred", new SnapshotWrapper(sc.getConflictingSnapshot()), sc.getConflictId());
                }else{
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotopened", new SnapshotWrapper(snapshotDataOrConflict.getData()));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof SnapshotsClient.SnapshotContentUnavailableApiException) {
                    // The snapshot content is not available locally.
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotcontentunavailable");
                } else {
                    BA.Log(e.getMessage());
                }
            }
        });

    }
    /**
     * Settles the conflict named by conflictId by keeping the given snapshot. The result can
     * itself be another conflict, which raises _snapshotconflictoccurred again with a new id. A
     * handler may therefore resolve repeatedly until _snapshotopened arrives.
     */
    public void ResolveConflict(final BA ba, String conflictId, SnapshotWrapper snapshot) {
        Task<SnapshotsClient.DataOrConflict<Snapshot>> task = _ssc.resolveConflict(conflictId,snapshot.getMainObject());
        task.addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> snapshotDataOrConflict) {
                if(snapshotDataOrConflict.isConflict()){
                    final SnapshotsClient.SnapshotConflict sc = snapshotDataOrConflict.getConflict();
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotconflictoccurred", new SnapshotWrapper(sc.getConflictingSnapshot()), sc.getConflictId());
                }else{
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotopened", new SnapshotWrapper(snapshotDataOrConflict.getData()));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof SnapshotsClient.SnapshotContentUnavailableApiException) {
                    // The snapshot content is not available locally.
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotcontentunavailable");
                } else {
                    BA.Log(e.getMessage());
                }
            }
        });
    }
    /**
     * Resolves by writing new metadata and contents to the snapshot with snapshotId instead of
     * keeping an existing version, and reports through the same events as ResolveConflict.
     */
    public void ResolveConflictWithData(final BA ba, String conflictId, String snapshotId, SnapshotMetadataChangeWrapper snapshotMetadata, SnapshotContentsWrapper contents) {
        Task<SnapshotsClient.DataOrConflict<Snapshot>> task = _ssc.resolveConflict(conflictId,snapshotId, snapshotMetadata.getMainObject(), contents.getMainObject());
        task.addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> snapshotDataOrConflict) {
                if(snapshotDataOrConflict.isConflict()){
                    final SnapshotsClient.SnapshotConflict sc = snapshotDataOrConflict.getConflict();
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotconflictoccurred", new SnapshotWrapper(sc.getConflictingSnapshot()), sc.getConflictId());
                }else{
                    ba.raiseEvent(this, SignInManager._eventName + "_snapshotopened", new SnapshotWrapper(snapshotDataOrConflict.getData()));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof SnapshotsClient.SnapshotContentUnavailableApiException) {
                            // The snapshot content is not available locally.
                            ba.raiseEvent(this, SignInManager._eventName + "_snapshotcontentunavailable");
                        } else {
                            BA.Log(e.getMessage());
                        }
                    }
                });
    }
    /**
     * Returns null until a Load has succeeded. index is not range-checked here. The buffer holds
     * metadata, which Open takes to read the snapshot itself.
     */
    public SnapshotMetadataWrapper GetSnapshotFromBuffer(int index) {
        SnapshotMetadataWrapper ret = null;
        if (_buffer != null) {
            // The cast holds because Load is the only code that sets _buffer, and it fills it from
            // a snapshot metadata buffer.
            ret = new SnapshotMetadataWrapper((SnapshotMetadata) _buffer.Get(index));
        }
        return ret;
    }
    public AbstractDataBufferWrapper GetSnapshotsBuffer() {
        // Both branches yield _buffer, so this returns the whole buffer, or null before the first
        // successful Load.
        return (_buffer != null) ? _buffer : null;
    }
}
