/*
 * Keeps registered objects with their Subscribe methods and calls those methods with each posted
 * event. register collects the one-parameter annotated methods of the object's class and
 * superclasses; post runs dispatch directly on the main thread or queues it there from any other
 * thread, so subscribers always run on the main thread.
 */
package vn.galvalix.vtvgo.euro.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Subscribe;

/**
 * App-wide event bus. A posted event is handed, on the main thread, to every method annotated
 * with {@link Subscribe} of each registered object whose single parameter accepts it.
 */
public class EventBus {
	private static EventBus instance;

	/**
	 * Insertion order, so events reach objects in the order they registered.
	 */
	private final Map<Object, List<Method>> subscribers = new LinkedHashMap<Object, List<Method>>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static synchronized EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}
		return instance;
	}

	/**
	 * Registering an object twice throws, as does unregistering one that is not registered.
	 */
	public synchronized void register(Object object) {
		if (subscribers.containsKey(object)) {
			throw new IllegalArgumentException("Object already registered: " + object);
		}
		List<Method> methods = new ArrayList<Method>();
		for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
					// Lets private subscriber methods be invoked.
					method.setAccessible(true);
					methods.add(method);
				}
			}
		}
		subscribers.put(object, methods);
	}

	public synchronized void unregister(Object object) {
		if (subscribers.remove(object) == null) {
			throw new IllegalArgumentException("Object not registered: " + object);
		}
	}

	public void post(final Object event) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			dispatch(event);
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					dispatch(event);
				}
			});
		}
	}

	private void dispatch(Object event) {
		List<Map.Entry<Object, List<Method>>> targets;
		synchronized (this) {
			// A snapshot, so a subscriber may register or unregister others during delivery
			// without breaking the loop.
			targets = new ArrayList<Map.Entry<Object, List<Method>>>(subscribers.entrySet());
		}
		for (Map.Entry<Object, List<Method>> target : targets) {
			for (Method method : target.getValue()) {
				// A method takes the event when it is an instance of its parameter type,
				// subclasses included; a null event matches none.
				if (!method.getParameterTypes()[0].isInstance(event)) {
					continue;
				}
				synchronized (this) {
					// a subscriber called before may have unregistered this one
					if (!subscribers.containsKey(target.getKey())) {
						break;
					}
				}
				try {
					method.invoke(target.getKey(), event);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				} catch (InvocationTargetException e) {
					// The subscriber's own exception is rethrown inside a RuntimeException, which
					// ends delivery of this event to the remaining methods.
					throw new RuntimeException(e.getCause());
				}
			}
		}
	}
}
