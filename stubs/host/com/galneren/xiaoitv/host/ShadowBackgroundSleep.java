/*
 * The device's SystemClock.sleep for the app's own background threads (the BLE scan and worker
 * loops of DeviceManager, the BLE meter stand-in's radio). Robolectric's paused clock makes
 * SystemClock.sleep advance the shared clock at once, so a thread looping on it races the clock
 * ahead by days a second and every delayed task of the main looper falls due at once. Here a
 * background thread's sleep waits until the host's clock (advanced by Host.waitFor, key holds...)
 * reaches its end instead; and when the host advances the clock past sleepers' ends, it lets each
 * of them in turn run until it sleeps again (or 1 s has passed) before going on, as time passes on
 * a device.
 * The main thread keeps Robolectric's behaviour. A clock set back (a new test) keeps the rest of
 * each sleep.
 * Registered in src/test/resources/robolectric.properties (shadows=).
 */
package com.galneren.xiaoitv.host;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class ShadowBackgroundSleep extends ShadowPausedSystemClock {

    private static final Object LOCK = new Object();
    /** Each sleeping background thread and the clock time it sleeps until. */
    private static final Map<Thread, Long> SLEEPERS = new HashMap<>();
    private static boolean listening;
    /** The due sleeper whose step it is. */
    private static Thread turn;

    @Implementation
    protected static void sleep(long millis) {
        Looper main = Looper.getMainLooper();
        // With no main looper yet, every thread gets Robolectric's sleep, which moves the shared
        // clock instead of waiting.
        if (main == null || main.getThread() == Thread.currentThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        listen();
        long start = SystemClock.uptimeMillis();
        long end = start + Math.max(0, millis);
        if (end <= start) {
            return;
        }
        Thread me = Thread.currentThread();
        synchronized (LOCK) {
            SLEEPERS.put(me, end);
            LOCK.notifyAll();
            try {
                while (true) {
                    long now = SystemClock.uptimeMillis();
                    if (now < start) {
                        // the clock was set back (the next test): the rest of the sleep from now
                        end = now + (end - start);
                        start = now;
                        SLEEPERS.put(me, end);
                    }
                    // Unlike on a device, a due sleeper stays asleep until clockAdvanced names it,
                    // even once the clock is past its end.
                    if (now >= end && turn == me) {
                        break;
                    }
                    LOCK.wait(50);
                }
            } catch (InterruptedException e) {
                // Android's SystemClock.sleep sleeps on through an interrupt and sets the flag
                // again afterwards; here an interrupt ends the sleep early.
                me.interrupt();
            } finally {
                SLEEPERS.remove(me);
                LOCK.notifyAll();
            }
        }
    }

    /**
     * Called on the thread that advanced the clock: the sleepers now due run their step one after
     * the other, in the order of their ends.
     */
    private static void clockAdvanced() {
        synchronized (LOCK) {
            final long now = SystemClock.uptimeMillis();
            List<Map.Entry<Thread, Long>> due = new ArrayList<>();
            for (Map.Entry<Thread, Long> e : SLEEPERS.entrySet()) {
                if (e.getValue() <= now) {
                    due.add(new AbstractMap.SimpleEntry<>(e.getKey(), e.getValue()));
                }
            }
            Collections.sort(due, new Comparator<Map.Entry<Thread, Long>>() {
                @Override
                public int compare(Map.Entry<Thread, Long> a, Map.Entry<Thread, Long> b) {
                    int c = Long.compare(a.getValue(), b.getValue());
                    return c != 0 ? c : Long.compare(a.getKey().getId(), b.getKey().getId());
                }
            });
            try {
                for (Map.Entry<Thread, Long> e : due) {
                    Thread t = e.getKey();
                    turn = t;
                    LOCK.notifyAll();
                    long giveUp = System.nanoTime() + 1_000_000_000L;
                    while (System.nanoTime() < giveUp && t.isAlive() && !asleepAfter(t, now)) {
                        LOCK.wait(5);
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                turn = null;
            }
        }
    }

    /** The thread sleeps again, until a time after now. */
    private static boolean asleepAfter(Thread t, long now) {
        Long end = SLEEPERS.get(t);
        return end != null && end > now;
    }

    /** Hears every advance of the clock (Robolectric's clock listener, not public API). */
    private static void listen() {
        synchronized (LOCK) {
            if (listening) {
                return;
            }
            listening = true;
        }
        try {
            Class<?> type = Class.forName(ShadowPausedSystemClock.class.getName() + "$Listener");
            Object listener = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    if ("onClockAdvanced".equals(method.getName())) {
                        clockAdvanced();
                        return null;
                    }
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    }
                    if ("hashCode".equals(method.getName())) {
                        return System.identityHashCode(proxy);
                    }
                    return "ShadowBackgroundSleep.listener";
                }
            });
            Method add = ShadowPausedSystemClock.class.getDeclaredMethod("addStaticListener", type);
            add.setAccessible(true);
            add.invoke(null, listener);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot hear the clock", e);
        }
    }
}
