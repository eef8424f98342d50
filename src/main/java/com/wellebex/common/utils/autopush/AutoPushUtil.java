/*
 * Keeps a registry linking quote listeners to the stocks they follow, and turns it into debounced
 * push requests. Subscribe, refresh and unsubscribe update two mirrored maps: stock to listeners,
 * and listener to a copied stock snapshot. Most of this work runs in tasks on a one-thread
 * executor that lock the class. Each change that adds or drops a stock entry calls
 * scheduleDispatch, which after two seconds compares the stock keys with cachedStocks and requests
 * or cancels pushes through H5DataCenter. Quotes arrive as handler messages on the main thread or
 * through networkListener on the executor, and go to every registered listener.
 */
package com.wellebex.common.utils.autopush;

import android.os.Handler;
import android.os.Message;

import com.wellebex.common.application.CommonApplication;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 自动推送工具类 title:AutoPushUtil
 */
public class AutoPushUtil {
	// 证券和监听器的映射 <StockInfoNew>
	static ConcurrentHashMap<StockInfoNew, LinkedList<AutoPushListener>> stockListeners = new ConcurrentHashMap<StockInfoNew, LinkedList<AutoPushListener>>();
	// 监听器和证券的映射 <AutoPushListener, List<StockInfoNew>>
	static ConcurrentHashMap<AutoPushListener, List<StockInfoNew>> listenerStocks = new ConcurrentHashMap<AutoPushListener, List<StockInfoNew>>();
	/**
	 * One worker with a queue of 20 runs registry tasks in submission order. When the queue is
	 * full, CallerRunsPolicy runs the task on the calling thread, which already holds the class
	 * lock; the lock is reentrant, so the task's own synchronized block still enters.
	 */
	static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 2,
			TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(20),
			new ThreadPoolExecutor.CallerRunsPolicy());
	/**
	 * Debounce window: each scheduleDispatch call drops the pending task and restarts this delay,
	 * so a burst of changes within 2000 ms yields one request or cancel.
	 */
	private static int delayMillis = 2000;
	/**
	 * The one Runnable waiting on the handler; every scheduleDispatch replaces it.
	 */
	private static Runnable pendingTask;
	// 查看是否在分发中
	static Boolean dispatching = false;
	/**
	 * Stock set last sent with requestAutoPush. Only the pending task reads or replaces it, and a
	 * cancel sets it to null.
	 */
	static StockInfoNew[] cachedStocks;
	/**
	 * Runs on the main looper and is passed to H5DataCenter with each request and cancel.
	 */
	static Handler handler = new Handler(CommonApplication.getApplication()
			.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			if (msg == null) {
				return;
			}

			if (msg.what == 4001) {
				// Only the first element is delivered, cast to Realtime; a null or empty list
				// reaches no listener.
				ArrayList<Object> arr = ((DataCenterMessage) msg.obj)
						.getDataList(new ArrayList<Object>());
				// 获取主推的值
				synchronized (AutoPushUtil.class) {
					dispatching = true;
					// Every registered listener gets the quote, whatever stocks it follows. The
					// class lock makes delivery wait for any registry task in progress.
					for (AutoPushListener autoPushListener : listenerStocks
							.keySet()) {

						if (arr != null && arr.size() > 0) {
							autoPushListener.onRealtimeUpdate((Realtime) arr
									.get(0));

						}
					}
					//通知完所有的监听器，修改标志位
					dispatching = false;
				}
			}

		}

	};

	/**
	 * Copies a list by serializing it to a byte array and reading it back, so the copy shares no
	 * element objects with the source. Returns null for a null or empty list and on any exception,
	 * for example when an element is not Serializable.
	 */
	private static List<?> deepCopy(List<?> src) {
		if (null == src || src.size() == 0)
			return null;
		ObjectInputStream fromFile;
		List<?> dest;

		try {
			// 映射对应的objects为byte array
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// 用来写入对象的objects
			ObjectOutputStream out = new ObjectOutputStream(bos);
			// 写入对象的objects
			out.writeObject(src);

			// 用byte array 映射objects的数据
			ByteArrayInputStream bis = new ByteArrayInputStream(
					bos.toByteArray());
			// 读取被序列化的对象
			fromFile = new ObjectInputStream(bis);
			// 读取对象
			dest = (List<?>) fromFile.readObject();

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return dest;
	}

	/**
	 * After this, networkListener ignores new batches, and CallerRunsPolicy discards tasks queued
	 * by later subscribe, unsubscribe or clear calls.
	 */
	public static void shutdown() {
		executor.shutdown();
	}

	/**
	 * The task chosen now runs on the main thread after delayMillis. The branch is picked from
	 * stockListeners at call time, while the request branch reads the stock keys only when it
	 * runs. ifDelayed forces a request even when the keys match cachedStocks.
	 */
	private static void scheduleDispatch(boolean ifDelayed, String cause) {
		// 取消上一次的任务
		handler.removeCallbacks(pendingTask);
		// 没人订阅，取消之前的所有推送
		if (stockListeners.keySet().size() == 0) {// 取消推送
			// Nothing is subscribed: cancel whatever was last requested and empty the cache, so
			// the next subscription counts as a change.
			pendingTask = new Runnable() {
				@Override
				public void run() {
					if (null == cachedStocks || cachedStocks.length == 0)
						return;
					H5DataCenter.getInstance().cancelAutoPush(cachedStocks, handler, null);
					cachedStocks = null;
				}
			};
		} else {
			pendingTask = new Runnable() {
				@Override
				public void run() {
					// updateStocks runs before ifDelayed is checked, so the cache holds the
					// current keys before any request sends it.
					StockInfoNew[] currentStocks = stockListeners.keySet()
							.toArray(new StockInfoNew[0]);
					// 更新缓存
					if (updateStocks(currentStocks)|ifDelayed) {
						H5DataCenter.getInstance().requestAutoPush(cachedStocks, handler, null,
							networkListener);
					}
				}
			};
		}

		handler.postDelayed(pendingTask, delayMillis);
	}

	/**
	 * Replaces cachedStocks with currentStocks and returns true when they differ as sets; order is
	 * ignored. Example: cache [A, B] against current [B, A] gives false. Against [A, C], C is not
	 * found, so it gives true. Against [A], the lengths differ, so it gives true. An empty current
	 * set with an empty cache returns false and leaves the cache alone.
	 */
	private static boolean updateStocks(StockInfoNew[] currentStocks) {
		if (cachedStocks == null || cachedStocks.length == 0) {
			if (currentStocks.length == 0) {
				return false;
			}
			// 直接用最新的订阅
			cachedStocks = currentStocks;
			return true;
		} else {
			if (currentStocks.length != cachedStocks.length) {
				cachedStocks = currentStocks;
				return true;
			}

			// The lengths are equal and both arrays come from distinct map keys, so finding every
			// current stock in the cache proves the sets are equal.
			for (StockInfoNew stockInfoNew : currentStocks) {
				boolean found = false;
				for (StockInfoNew stockInfoNew2 : cachedStocks) {
					if (stockInfoNew2.equals(stockInfoNew)) {
						found = true;
						break;
					}
				}
				// 有缓存中没有的证券
				if (!found) {
					cachedStocks = currentStocks;
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Delivers a batch from networkListener on the executor thread. A batch goes to every
	 * registered listener only if it holds exactly one Realtime; batches of any other size reach
	 * no listener.
	 */
	static class DispatchTask implements Runnable {
		ArrayList<Realtime> realtimes;

		public DispatchTask(ArrayList<Realtime> realtimes) {
			this.realtimes = realtimes;
		}

		public void setRealtimes(ArrayList<Realtime> realtimes) {
			this.realtimes = realtimes;
		}

		@Override
		public void run() {
			synchronized (AutoPushUtil.class) {
				dispatching = true;
				for (AutoPushListener autoPushListener : listenerStocks.keySet()) {
					if (realtimes.size() == 1) {
						autoPushListener.onRealtimeUpdate(realtimes.get(0));
					}
				}

				dispatching = false;
			}
		}
	}

	/**
	 * Given with each requestAutoPush. It hands each batch to the executor, so delivery is
	 * serialized with registry changes.
	 */
	static onAutoNetWorkListener networkListener = new onAutoNetWorkListener() {

		@Override
		public void onDataReceived(ArrayList<Realtime> realtimes) {
			if (!executor.isShutdown()) {
				executor.execute(new DispatchTask(realtimes));
			}
		}
	};

	public interface onAutoNetWorkListener {
		public void onDataReceived(ArrayList<Realtime> realtimes);
	}

	/**
	 * Queued on the executor: empties both maps, then schedules the cancel branch, which stops
	 * pushes for cachedStocks after the delay.
	 */
	public synchronized static void clearAll() {
		executor.execute(new Runnable() {

			@Override
			public void run() {
				synchronized (AutoPushUtil.class) {

					dispatching = true;
					if (listenerStocks.keySet().size() > 0) {
						listenerStocks.clear();
					}

					if (stockListeners.keySet().size() > 0) {
						stockListeners.clear();
					}
					scheduleDispatch(false, "取消主推");

					dispatching = false;
				}
			}
		});

	}

	/**
	 * Appends the listener to the stock's list and returns true only when it had to create that
	 * list, meaning the push set grew. A null stock returns false.
	 */
	private static boolean addListenerToStock(StockInfoNew stockInfoNew,
			AutoPushListener autoPushListener) {
		if (stockInfoNew == null) {
			return false;
		}

		boolean newStockAdded = false;
		LinkedList<AutoPushListener> listeners = stockListeners
				.get(stockInfoNew);
		if (null != listeners) {
			listeners.add(autoPushListener);
		} else {
			// 新建该证券的监听器列表
			listeners = new LinkedList<AutoPushListener>();
			listeners.add(autoPushListener);
			stockListeners.put(stockInfoNew, listeners);
			newStockAdded = true;
		}
		return newStockAdded;
	}

	/**
	 * A known listener is diffed at once on the calling thread; a new one is registered later on
	 * the executor.
	 */
	public static synchronized void subscribe(AutoPushListener autoPushListener) {
		if (listenerStocks.containsKey(autoPushListener)) {
			// 刷新一下就可以
			refreshListener(autoPushListener);
		} else {
			// 交给线程池
			subscribeAsync(autoPushListener);
		}
	}

	/**
	 * 注册自动推送服务
	 * */
	public synchronized static void subscribeAsync(
			final AutoPushListener autoPushListener) {
		// The registration check is repeated inside the task because an earlier queued task may
		// already have registered this listener.
		executor.execute(new Runnable() {

			@Override
			public void run() {

				synchronized (AutoPushUtil.class) {
					dispatching = true;
					// 只处理尚未注册的监听器
					if (!listenerStocks.containsKey(autoPushListener)) {

						// The snapshot is a serialized copy, so later edits to the listener's list
						// don't change what refreshListener diffs against. A null result, from an
						// empty list or a failed copy, leaves the listener unregistered.
						List<StockInfoNew> currentStocks = (List<StockInfoNew>) deepCopy(autoPushListener
								.getSubscribedStocks());
						if (autoPushListener == null || currentStocks == null) {
							return;
						}

						// 是否有新的证券需要订阅
						boolean stocksToSubscribe = false;
						listenerStocks.put(autoPushListener, currentStocks);

						if (currentStocks != null) {
							for (StockInfoNew stockInfoNew : currentStocks) {
								if (stockInfoNew == null) {
									continue;
								}
								LinkedList<AutoPushListener> alreadyHere = stockListeners
										.get(stockInfoNew);
								if (null != alreadyHere) {
									if (!alreadyHere.contains(autoPushListener)) {
										alreadyHere.add(autoPushListener);
										continue;
									}
								} else {
									// stockListeners 中没有该证券
									LinkedList<AutoPushListener> listeners = new LinkedList<AutoPushListener>();

									listeners.add(autoPushListener);
									stockListeners.put(stockInfoNew, listeners);
									// Only a newly created stock entry changes the push set;
									// adding to an existing list needs no new request.
									stocksToSubscribe = true;
								}
							}
						}
						// With ifDelayed false, the request goes out only if the key set differs
						// from cachedStocks when the task runs.
						if (stocksToSubscribe) {
							scheduleDispatch(false, "registerAutoPush");
						}

					}
					dispatching = false;
				}
			}
		});
	}

	/**
	 * Returns true when the stock's entry is dropped, which means the push set shrank. When one
	 * listener is left and it is this one, the whole entry is removed.
	 */
	private static boolean removeListenerFromStock(StockInfoNew stockInfoNew,
			AutoPushListener autoPushListener) {

		boolean stocksToSubscribe = false;

		if (stockInfoNew == null) {
			return false;
		}

		LinkedList<AutoPushListener> listenerList = stockListeners
				.get(stockInfoNew);

		// 只剩一个监听器时移除该证券, 否则只移除当前监听器
		if (null != listenerList) {
			// If the single remaining listener is a different one, the remove below finds nothing
			// and the entry stays.
			if (listenerList.size() == 1 && listenerList.contains(autoPushListener)) {
				stockListeners.remove(stockInfoNew);
				stocksToSubscribe = true;
			} else {
				listenerList.remove(autoPushListener);
			}

		}

		return stocksToSubscribe;

	}

	/**
	 * Runs on the caller's thread. Diffs the stored snapshot against the listener's current list,
	 * removing stocks that vanished and adding new ones. Example: snapshot [A, B], current [B, C],
	 * and A is followed only by this listener. A's entry is dropped and C's is created, so it
	 * returns true and schedules with ifDelayed true. Returns false for a null or unregistered
	 * listener.
	 */
	public static boolean refreshListener(AutoPushListener autoPushListener) {
		// 获取原始的值
		if (autoPushListener == null)
			return false;
		boolean willDispatch = false;

		if (listenerStocks.containsKey(autoPushListener)) {

			List<StockInfoNew> oldStocks = listenerStocks.get(autoPushListener);

			List<StockInfoNew> currentStocks = autoPushListener
					.getSubscribedStocks();
			// 拷贝一份
			ArrayList<StockInfoNew> currentStocksCopy = new ArrayList<StockInfoNew>();
			if (currentStocks != null && currentStocks.size() > 0)
				currentStocksCopy.addAll(currentStocks);
			if (null != oldStocks && oldStocks.size() != 0) {
				// 取消不在列中的订阅
				for (int index = 0; index < oldStocks.size(); index++) {
					StockInfoNew oldStock = oldStocks.get(index);
					if (!currentStocksCopy.contains(oldStock)) {
						if (removeListenerFromStock(oldStock, autoPushListener)) {
							willDispatch = true;
						}
					}
				}

				// 新增的订阅
				for (int i = 0; i < currentStocksCopy.size() && i <= currentStocksCopy.size() - 1; i++) {
					// 不在旧数列的存在

					StockInfoNew newStock = currentStocksCopy.get(i);
					if (newStock == null) {
						continue;
					}

					if (!oldStocks.contains(newStock)) {
						// 需要订阅一下
						if (addListenerToStock(newStock, autoPushListener)) {
							willDispatch = true;
						}

					}
				}

			} else { //原先订阅的列表为空, 而刷新列表不为空

				// With no previous snapshot, every current stock is new.
				if (currentStocksCopy != null && currentStocksCopy.size() != 0) {
					List newCopyStocks =  deepCopy(currentStocksCopy);

					listenerStocks.put(autoPushListener, newCopyStocks);

					for (int index = 0; index < currentStocksCopy.size(); index++) {
						if (addListenerToStock(currentStocksCopy.get(index), autoPushListener)) {
							willDispatch = true;
							
						}
					}

				}
				
				 
			}
			// The stored snapshot is always replaced; a null from deepCopy is stored as an empty
			// list. A request is scheduled only when the push set changed.
			List newCopyStocks = deepCopy(currentStocksCopy);
			listenerStocks.put(autoPushListener, newCopyStocks != null ? newCopyStocks : new ArrayList<StockInfoNew>());
			if (willDispatch) {
				scheduleDispatch(true, "change");
			}

		}

		return willDispatch;
	}

	/**
	 * Queued on the executor, so it runs after any earlier subscribe of the same listener. It
	 * drops the listener from every stock in its snapshot, then removes the snapshot itself.
	 */
	public synchronized static void unsubscribe(final AutoPushListener autoPushListener) {
		executor.execute(new Runnable() {

			@Override
			public void run() {
				synchronized (AutoPushUtil.class) {
					dispatching = true;
					if (autoPushListener == null) {
						return;
					}

					// 判断listenerStocks中是否有该监听器(必须)
					if (listenerStocks.containsKey(autoPushListener)) {
						// 获取所有监听的证券的列表
						List<StockInfoNew> oldStocks = listenerStocks
								.get(autoPushListener);

						boolean willDispatch = false;
						if (oldStocks != null && oldStocks.size() != 0) {
							for (int index = 0; index < oldStocks.size(); index++) {
								boolean pushSubscibe = removeListenerFromStock(
										oldStocks.get(index), autoPushListener);
								// 只要验证一个通过了，就需要变
								if (!willDispatch) {
									// Latches true once any stock entry is dropped; the loop keeps
									// going so every stock is cleaned.
									willDispatch = pushSubscibe;
								}
							}

						}

						listenerStocks.remove(autoPushListener);
						if (willDispatch) {
							// Picks the cancel branch if this was the last subscriber, otherwise
							// requests the remaining stocks.
							scheduleDispatch(false, "unRegisterAutoPush");
						}

					}
					dispatching = false;
				}

			}
		});
	}
	
	/**
	 * ifDelayed true forces a fresh request for the current keys after the delay, even if they
	 * match cachedStocks; with no subscribers it cancels instead.
	 */
	public synchronized static void resubscribeAll() {
		executor.execute(new Runnable() {

			@Override
			public void run() {
				synchronized (AutoPushUtil.class) {
					dispatching = true;
					scheduleDispatch(true, "registerAutoPush");
					dispatching = false;					
				}

			}
		});
	}

	/** Same as subscribe. */
	public static void register(AutoPushListener listener) {
		subscribe(listener);
	}

	/** Same as unsubscribe. */
	public static void unregister(AutoPushListener listener) {
		unsubscribe(listener);
	}
}
