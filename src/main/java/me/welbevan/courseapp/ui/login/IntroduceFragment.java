/*
 * Shows a three-page intro banner with two buttons: one goes straight to the main screen, the
 * other starts a social sign-in. A sign-in result arrives in onOauthResult. A code 1 result goes
 * to loginWithUser, which passes the user's data to the presenter. The presenter answers through
 * onLoginSuccess, which opens the main screen. Views are bound and the presenter attached in
 * onCreateView. The callback registration made there is undone in onDestroyView, while the
 * presenter is detached only in onDestroy.
 */
package me.welbevan.courseapp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Subscribe;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.ScreenMetrics;
import me.welbevan.courseapp.data.remote.entity.LoopBean;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.presenter.LoginContract;
import me.welbevan.courseapp.ui.MainActivity;
import me.welbevan.courseapp.ui.audio2.AudioListFragment;

public class IntroduceFragment extends AudioListFragment implements LoginView{
    LoginContract<LoginView, LoginApi> presenter;
    Unbinder unbinder;
    @BindView(R.id.banner)
    BannerViewPager mBanner;
    @BindView(R.id.bottom_trans_layout)
    TransIndicator transIndicator;

    public static IntroduceFragment newInstance() {
        return new IntroduceFragment();
    }

    private void loginWithUser(com.quasaro.socialsdk.model.SocialUser user) {
        // The screen width and height, taken from the host activity, are turned into strings and
        // passed as the second and fifth arguments, around the user's name and avatar.
        presenter.login(user.getOpenId(), String.valueOf(ScreenMetrics.getWidth(getHostActivity())),
                user.getName(), user.getAvatar(),
                String.valueOf(ScreenMetrics.getHeight(getHostActivity())));
    }

    private void setupBanner() {
        // Holds plain objects. Each is cast back to LoopBean in the page listener below.
        List data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            LoopBean loopBean = new LoopBean();
            // Indexes 0, 1 and 2 pick intro images 1, 2 and 3; any index past 1 falls through to
            // image 3.
            loopBean.uri = i == 0 ? R.drawable.intro_image_1 :
                    i == 1 ? R.drawable.intro_image_2 : R.drawable.intro_image_3;
            data.add(loopBean);
        }
        PageBean pageConfig = new PageBean.Builder<>().setDataObjects(data).setIndicator(transIndicator).builder();
        // For each page, the banner inflates loop_layout and this callback loads that item's
        // drawable into its loop_icon with Glide.
        mBanner.setPageListener(pageConfig, R.layout.loop_layout,
                (view, item) -> {
                    ImageView imageView = view.findViewById(R.id.loop_icon);
                    LoopBean loopBean = (LoopBean) item;
                    com.bumptech.glide.Glide.with(imageView).load(loopBean.uri).into(imageView);
                });
    }

    private void goToMain() {
        Intent intent = new Intent(getHostActivity(), MainActivity.class);
        intent.putExtra("fromLogin", true);
        // The intent is built first. Starting and finishing happen only while the fragment has a
        // host activity, and finishing keeps Back from returning to this screen.
        if (getHostActivity() != null) {
            startActivity(intent);
            getHostActivity().finish();
        }
    }

    @Override
    public void onLoginSuccess() {
        Toast.makeText(getHostActivity(), "", Toast.LENGTH_SHORT).show();
        goToMain();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter stays attached while a view is made anew, and is let go with the fragment.
        presenter.detachView();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.login_introduce_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        Injector injector = getComponent();
        if (injector != null) {
            injector.inject(this);
        }
        presenter.attachView(this);
        // Paired with unregister in onDestroyView, so results are taken only while a view exists.
        com.quasaro.socialsdk.callback.CallbackHolder.getInstance().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBanner != null) {
            // Called before unbind, which would set mBanner to null.
            mBanner.isOutVisiableWindow();
        }
        unbinder.unbind();
        com.quasaro.socialsdk.callback.CallbackHolder.getInstance().unregister(this);
    }

    @Subscribe
    public void onOauthResult(com.quasaro.socialsdk.callback.AuthResult authResult) {
        // Only code 1 leads to a login. Codes 2 and 3 show a long toast and print the error when
        // one is given. Code 0 and any other code do nothing.
        switch(authResult.getCode()) {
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
            default:
                break;
        }
    }

    @OnClick({R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        // btn1 and btn2 share this handler, which tells them apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.btn1:
                goToMain();
                break;
            case R.id.btn2:
                // Logs out first, then sets credentials from string resources and initialises
                // again. Nothing is returned here; the login itself runs only when onOauthResult
                // later receives code 1.
                com.quasaro.socialsdk.SocialSdk.logout(getHostActivity());
                com.quasaro.socialsdk.SocialSdk.setCredentials(getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret));
                com.quasaro.socialsdk.SocialSdk.init(getHostActivity());
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBanner();
    }
}
