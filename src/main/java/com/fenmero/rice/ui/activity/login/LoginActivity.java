/*
 * Hosts the login navigation flow and keeps its mode in static state. start() passes a login type
 * as an intent extra, initView copies it into the static loginType, and a type of 4 swaps the
 * graph's start screen. A destination listener records the current screen in the static
 * currentDestination. On finish the keyboard is hidden, a login broadcast is sent unless the
 * manager's auth flag is open, and loginType goes back to 1. These static fields are shared by
 * every instance, and finish is the only place that resets loginType.
 */
package com.fenmero.rice.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;

import com.fenmero.rice.common.LoginManager;
import com.fenmero.rice.ui.base.MVVMBaseActivity;
import com.fenmero.rice.viewmodel.login.LoginViewModel;
import com.solnotor.gslicai.R;

import unnamed.KeyboardUtils;
import unnamed.LoginBinding;
import androidx.lifecycle.ViewModelProvider;

public final class LoginActivity extends MVVMBaseActivity<LoginBinding, LoginViewModel> {
    /**
     * Null until the first navigation callback, then set on each destination change and never
     * cleared here.
     */
    public static NavDestination currentDestination = null;

    public static final Companion Companion = new LoginActivity.Companion();
    /**
     * Starts at 1, is overwritten from the intent in initView and is reset to 1 in finish.
     */
    public static int loginType = 1;

    public static final int getLoginType() {
        return loginType;
    }

    public static final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        currentDestination = destination;
    }

    public static final void setLoginType(int i) {
        loginType = i;
    }

    // Kotlin callers reach the companion's start as a static.
    public static void start(Context context, int i) {
        Companion.start(context, i);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra falls back to type 1.
        loginType = getIntent().getIntExtra("login_type", 1);
        NavController navHostController = Navigation.findNavController(this, R.id.nav_host_fragment);
        navHostController.addOnDestinationChangedListener((controller, destination, bundle) -> onDestinationChanged(controller, destination, bundle));
        // Login type 4 starts the flow directly at the set-password screen
        if (loginType == 4) {
            // Inflating and setting a fresh graph replaces the one the host loaded, so the flow
            // restarts at the new start destination.
            NavGraph navGraph = navHostController.getNavInflater().inflate(R.xml.login);
            navGraph.setStartDestination(R.id.login_set_password);
            navHostController.setGraph(navGraph);
        }
    }

    public boolean hasToolbar() {
        return false;
    }


    @Override
    public LoginBinding createBinding() {
        LoginBinding inflate = LoginBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public LoginViewModel createViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish(), while the focused field is still in the
        // window.
        View findFocus = getWindow().getDecorView().findFocus();
        if (findFocus instanceof EditText) {
            KeyboardUtils.hideKeyboard((EditText) findFocus);
        }
        super.finish();
        LoginManager.Companion companion = LoginManager.Companion;
        if (!companion.isLoginManagerAuthOpen()) {
            companion.getLoginManager().sendLoginBroadcast(this);
        }
        loginType = 1;
    }

    public static final class Companion {
        public Companion() {
        }

        public final int getLoginType() {
            return LoginActivity.getLoginType();
        }

        public final void start(Context context, int i) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("login_type", i);
            context.startActivity(intent);
        }

        public final void setLoginType(int i) {
            LoginActivity.setLoginType(i);
        }
    }
}
