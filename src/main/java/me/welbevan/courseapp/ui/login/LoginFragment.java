/*
 * Shows a login screen whose button starts a social sign-in, and reports success to the rest of
 * the app. Auth results come to onOauthResult through the callback holder. The fragment joins the
 * holder in onCreate and leaves it in onDestroy, so it hears results across view recreation. Code
 * 1 sends the user's data to the presenter through loginWithUser. The presenter answers with
 * onLoginSuccess, which posts events and may finish the host. The presenter is attached in
 * onCreateView and detached in onDestroyView.
 */
package me.welbevan.courseapp.ui.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Subscribe;
import com.quasaro.socialsdk.callback.CallbackHolder;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.ScreenMetrics;
import me.welbevan.courseapp.data.remote.entity.otto.MainReload;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.presenter.LoginContract;
import me.welbevan.courseapp.ui.audio2.AudioListFragment;

public class LoginFragment extends AudioListFragment implements LoginView {
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;

    LoginContract<LoginView, LoginApi> presenter;

    Unbinder unbinder;
    private boolean finishOnLogin;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    private void loginWithUser(com.quasaro.socialsdk.model.SocialUser user) {
        // Screen width and height from the host activity are turned into strings and sent as the
        // second and fifth arguments.
        presenter.login(user.getOpenId(), String.valueOf(ScreenMetrics.getWidth(getHostActivity())),
                user.getName(), user.getAvatar(),
                String.valueOf(ScreenMetrics.getHeight(getHostActivity())));
    }

    public void setFinishOnLogin(boolean finishOnLogin) {
        // Read only in onLoginSuccess. It is false by default, and LoginActivity sets it to true
        // before adding this fragment.
        this.finishOnLogin = finishOnLogin;
    }

    @Override
    public void onLoginSuccess() {
        // With finishOnLogin set and a host present, posts 1 and finishes the host; with it set
        // but no host, neither happens. Without it, a string event is posted instead. A MainReload
        // is posted in every case.
        if (finishOnLogin) {
            if(getHostActivity() != null) {
                CallbackHolder.getInstance().post(1);
                getHostActivity().finish();
            }
        } else {
            CallbackHolder.getInstance().post("");
        }
        CallbackHolder.getInstance().post(new MainReload());
        Toast.makeText(getHostActivity(), "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than per view, matching the unregister
        // in onDestroy.
        CallbackHolder.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.login_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        Injector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
        }
        presenter.attachView(this);
        return root;
    }

    @Override
    public void onDestroy() {
        CallbackHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is let go with the view, before unbind clears the bound fields.
        presenter.detachView();
        unbinder.unbind();
    }

    @Subscribe
    public void onOauthResult(com.quasaro.socialsdk.callback.AuthResult authResult) {
        // Code 1 starts the login. Codes 2 and 3 show a long toast and print the error if one is
        // given. Code 0 and other codes do nothing.
        switch (authResult.getCode()) {
            case 0:
                break;
            case 1:
                loginWithUser(authResult.getUser());
                break;
            case 2:
                Toast.makeText(getHostActivity(), "", Toast.LENGTH_LONG)
                        .show();
                if (authResult.getError() != null) {
                    authResult.getError().printStackTrace();
                }
                break;
            case 3:
                Toast.makeText(getHostActivity(), "", Toast.LENGTH_LONG)
                        .show();
                if (authResult.getError() != null) {
                    authResult.getError().printStackTrace();
                }
                break;
        }
    }

    @OnClick(R.id.login_btn)
    public void onViewClicked() {
        // Logs out before setting credentials from string resources and initialising. The login
        // itself runs only when onOauthResult later sees code 1.
        com.quasaro.socialsdk.SocialSdk.logout(getHostActivity());
        com.quasaro.socialsdk.SocialSdk.setCredentials(getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret));
        com.quasaro.socialsdk.SocialSdk.init(getHostActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
