/*
 * Fans out queue events to every registered listener on the thread that built the singleton, since
 * the Handler is created in the constructor with no Looper argument. Every event method,
 * registration and removal is posted as a Runnable to that one Handler, so they run in call order.
 * A listener registered before an event is posted therefore sees that event, because both tasks
 * are queued in order. Event arguments are captured as finals, and each listener call sits in its
 * own try, so one throwing listener does not stop delivery to the rest.
 */
package com.qualerex.cloudroomvideosdk;

import android.os.Handler;

import com.qualerex.cloudroomvideosdk.model.CRVIDEOSDK_ERR_DEF;
import com.qualerex.cloudroomvideosdk.model.QueueStatus;
import com.qualerex.cloudroomvideosdk.model.QueuingInfo;
import com.qualerex.cloudroomvideosdk.model.UserInfo;

import java.util.LinkedList;

final class QueueCallback implements QualerexQueue.QualerexQueueCallback {
	private static final String TAG = "QueueCallback";
	/**
	 * Created with the no-argument constructor, so it posts to the Looper of the thread that first
	 * calls getInstance; Android throws if that thread has no Looper.
	 */
	private Handler mMainHandler;
	private static QueueCallback mInstance = null;
	/**
	 * Listeners kept in registration order, which is the order each event reaches them;
	 * registerCallback keeps duplicates out.
	 */
	LinkedList<QualerexQueue.QualerexQueueCallback> mCallbacks = null;

	private QueueCallback() {
		mMainHandler = new Handler();
		mCallbacks = new LinkedList<QualerexQueue.QualerexQueueCallback>();
	}

	public static QueueCallback getInstance() {
		// Locks on the TAG constant so that only one instance is built when threads race on the
		// first call.
		synchronized (TAG) {
			if (null == mInstance) {
				mInstance = new QueueCallback();
			}
		}
		return mInstance;
	}

	public void registerCallback(final QualerexQueue.QualerexQueueCallback callback) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Checking membership inside the posted task, not at the call, means two quick
				// registrations of the same listener still add it once.
				if (!mCallbacks.contains(callback)) {
					try {
						mCallbacks.add(callback);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	public void unregisterCallback(final QualerexQueue.QualerexQueueCallback callback) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// Removing a listener that was never added leaves the list unchanged.
					mCallbacks.remove(callback);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void initQueueDatRslt(final CRVIDEOSDK_ERR_DEF sdkErr,
			final String cookie) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				// With no listeners registered the event is simply dropped.
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						// Exceptions are discarded without logging, so later listeners still get
						// the result.
						item.initQueueDatRslt(sdkErr,cookie);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	@Override
	public void queueStatusChanged(final QueueStatus queStatus) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						item.queueStatusChanged(queStatus);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	@Override
	public void queuingInfoChanged(final QueuingInfo queuingInfo) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						item.queuingInfoChanged(queuingInfo);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	@Override
	public void startQueuingRslt(final CRVIDEOSDK_ERR_DEF sdkErr,
			final String cookie) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						item.startQueuingRslt(sdkErr,cookie);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	@Override
	public void stopQueuingRslt(final CRVIDEOSDK_ERR_DEF sdkErr,
			final String cookie) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						item.stopQueuingRslt(sdkErr,cookie);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	@Override
	public void startServiceRslt(final int queID,final CRVIDEOSDK_ERR_DEF sdkErr,final String cookie) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						// queID is captured as final, so the posted task delivers the value given
						// at the call even though it runs later.
						item.startServiceRslt(queID,sdkErr, cookie);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	@Override
	public void stopServiceRslt(final int queID, final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						item.stopServiceRslt(queID,sdkErr, cookie);
					} catch (Exception e) {
					}
				}
			}
		});		
	}

	@Override
	public void responseAssignUserRslt(final CRVIDEOSDK_ERR_DEF sdkErr, final String cookie) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						item.responseAssignUserRslt(sdkErr, cookie);
					} catch (Exception e) {
					}
				}
			}
		});			
	}

	@Override
	public void autoAssignUser(final UserInfo usr) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						item.autoAssignUser(usr);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	@Override
	public void reqAssignUserRslt(final CRVIDEOSDK_ERR_DEF sdkErr, final UserInfo usr,final String cookie) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						item.reqAssignUserRslt(sdkErr,usr,cookie);
					} catch (Exception e) {
					}
				}
			}
		});
	}

	@Override
	public void cancelAssignUser(final int queID,final String usrID) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (QualerexQueue.QualerexQueueCallback item : mCallbacks) {
					try {
						// Same pattern as the other events: one posted task, each listener called
						// in list order.
						item.cancelAssignUser(queID,usrID);
					} catch (Exception e) {
					}
				}
			}
		});
	}
}
