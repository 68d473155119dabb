/*
 * Shows the outcome of a payment. newInstance sets resultOnly, so onViewCreated asks the presenter
 * to verify the payment, and the result arrives in setData; with resultOnly false, the failure
 * state is shown straight away. Success offers a listen button that opens MainActivity with flag 1
 * and posts MainReload. Failure offers retry, which finishes this screen, or cancel, which after
 * confirmation posts PayClose so a registered PayFragment finishes too. The cancel dialog takes
 * the goods name from the static Constants.payGoodsName, which is set when paying.
 */
package me.welbevan.courseapp.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.auth.ErrorMessages;
import me.welbevan.courseapp.data.remote.entity.PayResult;
import me.welbevan.courseapp.data.remote.entity.otto.MainReload;
import me.welbevan.courseapp.data.remote.entity.otto.PayClose;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.presenter.PayResultPresenter;
import me.welbevan.courseapp.ui.MainActivity;
import me.welbevan.courseapp.ui.audio2.BaseFragment;

public class PayResultFragment extends BaseFragment<ConstraintLayout, PayResult> implements PayResultView {
    Unbinder unbinder;
    @BindView(R.id.pay_icon)
    ImageView mPayIcon;
    @BindView(R.id.pay_result_text)
    TextView mPayResultText;
    @BindView(R.id.result_text)
    TextView mResultText;
    @BindView(R.id.button_1)
    Button mButton1;
    @BindView(R.id.button_2)
    Button mButton2;
    /**
     * Set through PayResultFragmentInjector; it must be set before onCreateView calls attachView.
     */
    PayResultPresenter<PayResultView, PayResultInteractor> presenter;
    /**
     * A plain field rather than an argument, so a fragment the system recreates through its
     * no-argument constructor starts with false.
     */
    private boolean resultOnly;

    public static PayResultFragment newInstance() {
        PayResultFragment fragment = new PayResultFragment();
        fragment.setResultOnly(true);
        return fragment;
    }

    /**
     * MainActivity receives the value under the "flag" extra; nothing happens when the fragment is
     * detached.
     */
    private void startMainActivity(int flag) {
        if (getBaseActivity() != null) {
            Intent intent = new Intent(getBaseActivity(), MainActivity.class);
            intent.putExtra("flag", flag);
            getBaseActivity().startActivity(intent);
        }
    }

    private void showExitDialog(String goodsName) {
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(getBaseActivity());
        dialog.withTitle("确认不再购买课程").withMessage(goodsName).withDuration(700).withEffect(Effectstype.Shake).withButton1Text("去意已决").withButton2Text("我再想想")
                .isCancelableOnTouchOutside(false).setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // PayClose is posted before finishing, so the pay screen underneath closes too.
                com.quasaro.socialsdk.callback.CallbackHolder.getInstance().post(new PayClose());
                if (getBaseActivity() != null) {
                    getBaseActivity().finish();
                }
            }
        }).setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Retry only finishes this screen, which returns to the pay screen if it is still beneath.
     */
    private void showFailure() {
        Glide.with(this).load(R.drawable.pay_failure_icon).into(mPayIcon);
        mPayResultText.setText("抱歉，购买失败了");
        mResultText.setVisibility(View.GONE);
        mButton1.setText("重新购买");
        mButton1.setOnClickListener(v -> {
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        });
        mButton2.setText("取消购买");
        mButton2.setOnClickListener(v -> {
            showExitDialog(Constants.payGoodsName);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        Injector injector = getInjector();
        if (injector != null) {
            injector.inject(this);
        }
        presenter.attachView(this);
        return view;
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean pullToRefresh) {
        return ErrorMessages.getErrorMessage(throwable, pullToRefresh, getBaseActivity(), "");
    }

    /**
     * The LCE loading callback is used here to trigger payment verification.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        presenter.verifyPayResult();
    }

    @Override
    public void setData(PayResult data) {
        // Only the value 1 counts as success; any other value shows the failure state.
        if (1 == data.getIsSuccess()) {
            Glide.with(this).load(R.drawable.pay_success_icon).into(mPayIcon);
            mPayResultText.setText("恭喜您购买成功");
            mResultText.setText("赶快来听课吧");
            mButton2.setVisibility(View.GONE);
            mButton1.setText("点击听课");
            mButton1.setOnClickListener(v -> {
                startMainActivity(1);
            });
            // Tells MainReload subscribers that a purchase succeeded.
            com.quasaro.socialsdk.callback.CallbackHolder.getInstance().post(new MainReload());
        } else {
            showFailure();
        }
    }

    public void setResultOnly(boolean resultOnly) {
        this.resultOnly = resultOnly;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroyView.
        com.quasaro.socialsdk.callback.CallbackHolder.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            // Consume the back key so the result screen cannot be left with it
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean isBack = false;
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            isBack = true;
                        }
                    }
                    return isBack;
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the presenter detached, so a late verification result is not
        // delivered to destroyed views.
        unbinder.unbind();
        presenter.detachView();
        com.quasaro.socialsdk.callback.CallbackHolder.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without verification, setData is never called, so the failure state is drawn and the
        // content shown here directly.
        if (resultOnly) {
            showLoading(false);
        } else {
            showFailure();
            showContent();
        }
    }
}
