/*
 * Drives the app end to end inside Robolectric against a local StandInServer. server() starts that
 * server once, on the port parsed from the healthlady.baseUrl system property. restart() and
 * freshInstall() reset the app's process state, and register() and login() walk the real register
 * and login screens. Every screen opened through launch() is recorded so that restart() can tear
 * it down. waitUntil() is the common wait: it pumps the main looper and sleeps in turns, because
 * server answers come from other threads and are posted back to the main thread.
 */
package com.valvalio.healthlady;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Test helpers: the stand-in server on the port the build's settings name, looper pumping, screen dumps. */
public final class Harness {
    /**
     * Shared by all callers until stopServer(); both accessors hold the class lock.
     */
    private static StandInServer server;
    /**
     * Every controller made by launch(), in launch order; only restart() clears it.
     */
    private static final java.util.List<ActivityController<?>> launched = new java.util.ArrayList<>();

    private Harness() {
    }

    /** The stand-in server at healthlady.baseUrl, started once per JVM sandbox. */
    public static synchronized StandInServer server() throws java.io.IOException {
        if (server == null) {
            server = StandInServer.start(Integer.parseInt(System.getProperty("healthlady.baseUrl").replaceAll(".*:", "")));
        }
        return server;
    }

    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            // Cleared so that the next server() call starts a new server.
            server = null;
        }
    }

    /** A new start of the app's process: no screens alive, statics as loaded, and a new AppContext reads the saved state. */
    public static void restart() {
        // Drives each recorded screen through the rest of its lifecycle. A controller whose
        // activity is already destroyed throws, and that is swallowed so the others still close.
        for (ActivityController<?> screen : launched) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that finished or failed on its own
            }
        }
        launched.clear();
        // Then asks the app's own ActivityStack to finish whatever it still holds.
        com.valvalio.healthlady.manager.ActivityStack.getInstance().finishAll();
        // answers still on their way to the closed screens land before the statics are reset
        for (long end = System.currentTimeMillis() + 300; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Puts the AppPaths statics back to false, 0 and false; otherwise statics keep their
        // values between tests in the same class loader.
        com.valvalio.healthlady.util.AppPaths.readyFlag = false;
        com.valvalio.healthlady.util.AppPaths.maxCount = 0;
        com.valvalio.healthlady.util.AppPaths.activeFlag = false;
        // Private statics are reset by reflection: couponShown lets the coupon pop-up show again,
        // and the held loading dialog is dropped.
        ReflectionHelpers.setStaticField(com.valvalio.healthlady.util.DialogUtil3.class, "couponShown", false);
        ReflectionHelpers.setStaticField(com.valvalio.healthlady.util.LoadingDialog.class, "progressHud", null);
        // Shutting down and restarting RxJava's schedulers replaces their worker pools between app
        // starts.
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
        // ButterKnife's debouncer sets enabled to false after a click and back to true in a posted
        // task. Forcing it true keeps the next performClick() from being ignored if that task has
        // not run.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // The new AppContext must be attached to the existing base context before onCreate, and it
        // is installed as the Robolectric application first, so onCreate reads the saved
        // preferences as a new process would.
        com.valvalio.healthlady.app.AppContext app = new com.valvalio.healthlady.app.AppContext();
        ReflectionHelpers.callInstanceMethod(android.app.Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(android.content.Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        RuntimeEnvironment.application = app;
        app.onCreate();
    }

    /** A new install: no saved state, then a new start. */
    public static void freshInstall() {
        // commit() writes synchronously, so restart() already sees the cleared preferences.
        com.valvalio.healthlady.util.PrefsUtil.getPrefs().edit().clear().commit();
        restart();
    }

    /** Registers the phone on the register screen; returns the code it used (the success dialog is left showing). */
    public static String register(String phone) throws java.io.IOException {
        StandInServer stand = server();
        Activity register = launch(com.valvalio.healthlady.activity.RegisterActivity.class, new Intent());
        ((TextView) register.findViewById(R.id.et_tel_num)).setText(phone);
        // Asks for an SMS code. The server records the code, and the wait polls lastSmsCode until
        // it appears.
        register.findViewById(R.id.btn_get_identifying_code).performClick();
        waitUntil("the sms code", () -> stand.lastSmsCode(phone) != null);
        String code = stand.lastSmsCode(phone);
        ((TextView) register.findViewById(R.id.et_new_password)).setText(code);
        register.findViewById(R.id.btn_register).performClick();
        // Success is detected by the dialog text, not by an activity start; the dialog stays up
        // for the caller.
        waitUntil("registration", () -> dialogShows("注册成功"));
        return code;
    }

    /** On a new install, registers the phone on the register screen, then logs in on the login screen; returns the main screen. */
    public static Activity login(String phone) throws java.io.IOException {
        // Clears saved state first, so every login starts with a newly registered account.
        freshInstall();
        String code = register(phone);
        // Closes the success dialog that register() left up before the login screen opens.
        dialog().dismiss();
        Activity login = launch(com.valvalio.healthlady.activity.LoginActivity.class, new Intent());
        ((TextView) login.findViewById(R.id.et_tel_num)).setText(phone);
        ((TextView) login.findViewById(R.id.et_new_password)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        // Only peeks, which leaves the intent in place for follow() to take.
        waitUntil("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, or fails after 10 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // Each pass idles the looper and then checks the condition. If it still fails, the pass
        // advances the looper clock by 100 ms so delayed tasks run, and sleeps 20 ms so background
        // threads can post their results.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // The failure message carries the latest toast and dialog, to show what the app
                // last reported.
                throw new AssertionError("timed out waiting for " + what + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; dialog: " + ShadowDialog.getLatestDialog());
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        launched.add(controller);
        // setup() takes the activity through create, start, resume and visible, so the returned
        // activity is already on screen.
        return controller.setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity consumes the intent, so each started activity can be followed
        // only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the file picker that the activity started, taps the file's row, and hands the picker's result back as the system would. */
    public static void pickFile(Activity from, java.io.File file) {
        // Read before follow() opens the picker. Its intent goes back with the result so the
        // activity can match the result to its request.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = follow(from);
        android.widget.ListView rows = picker.findViewById(android.R.id.list);
        int position = 0;
        // Rows are compared by the file's path string; a row whose item is not that exact string
        // never matches.
        while (position < rows.getCount() && !file.getPath().equals(rows.getItemAtPosition(position))) {
            position++;
        }
        if (position == rows.getCount()) {
            throw new AssertionError(file + " is not listed in " + picker.getClass().getName());
        }
        // The position is also passed as the row id; no row view is given.
        rows.performItemClick(null, position, position);
        // Delivers the picker's result code and data to the original activity's onActivityResult.
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static boolean dialogShows(String text) {
        Dialog dialog = dialog();
        if (dialog == null) {
            return false;
        }
        StringBuilder out = new StringBuilder();
        dump(dialog.getWindow().getDecorView(), out, "");
        return out.indexOf(text) >= 0;
    }

    /** The activity's visible texts and view ids, and those of a showing dialog. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        dump(activity.getWindow().getDecorView(), out, "  ");
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("dialog\n");
            dump(dialog.getWindow().getDecorView(), out, "  ");
        }
        return out.toString();
    }

    private static void dump(View view, StringBuilder out, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's resource package, with top byte 0x7f, are named. For example,
        // 0x7f0a0012 is named, while a framework id such as 0x01020002 or an unset id is not.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A view is written only if it has an id or non-empty text, but its children are always
        // walked, one indent step deeper.
        if (id != null || (text != null && text.length() > 0)) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out, indent + "  ");
            }
        }
    }

    /** The first view under root, root included, that passes the test. */
    public static <T extends View> T find(View root, java.util.function.Predicate<View> test) {
        // Searches depth first in child order and returns null when nothing matches. The cast is
        // unchecked, so a wrong T fails at the caller.
        if (test.test(root)) {
            @SuppressWarnings("unchecked") T t = (T) root;
            return t;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), test);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger tap on the list's row, as both item-touch and item-click listeners see it. */
    public static void tap(android.support.v7.widget.RecyclerView list, int position) {
        // Scrolls first so the row gets laid out; the wait covers that layout pass.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Taps at the row's centre in the list's coordinates. A DOWN and an UP 10 ms apart read as
        // a tap, not a long press.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handlers that the touch posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs one of the app's own server calls and returns its answer. */
    public static <T> T fetch(java.util.function.Consumer<com.valvalio.healthlady.api.ProgressSubscriber<T>> call) {
        // Holds either the answer or an AssertionError built from the failure message, so the wait
        // ends on whichever arrives first.
        java.util.concurrent.atomic.AtomicReference<Object> out = new java.util.concurrent.atomic.AtomicReference<>();
        call.accept(new com.valvalio.healthlady.api.ProgressSubscriber<T>(false) {
            @Override
            protected void onSuccess(T t) {
                out.set(t);
            }

            @Override
            protected void onFailure(String msg) {
                out.set(new AssertionError(msg));
            }
        });
        waitUntil("the server's answer", () -> out.get() != null);
        // A failure is rethrown on the test thread.
        if (out.get() instanceof AssertionError) {
            throw (AssertionError) out.get();
        }
        @SuppressWarnings("unchecked")
        T result = (T) out.get();
        return result;
    }

    public static <T> T fetch(rx.Observable<T> call) {
        // Passes the observable's subscribe as the call, so the subscriber built above is
        // subscribed to it.
        return fetch(call::subscribe);
    }
}
