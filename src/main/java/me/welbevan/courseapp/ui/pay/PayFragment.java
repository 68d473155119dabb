/*
 * Shows the order for one item with its payment options and starts a payment. onCreate reads the
 * goods id and type from the arguments. onCreateView binds views, injects and attaches the
 * presenter. onViewCreated sets up the toolbar and calls showLoading(false), which asks the
 * presenter to load the pay page. The presenter hands the result to setData, which fills in the
 * order and builds the pay way list; the single choice is kept in selectedPayWay. Tapping the pay
 * text sends orderId and the chosen pay type to the presenter, which answers through launchWxPay
 * or showPayError.
 */
package me.welbevan.courseapp.ui.pay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.MessageFormat;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.auth.ErrorMessages;
import me.welbevan.courseapp.data.remote.entity.OrderInfo;
import me.welbevan.courseapp.data.remote.entity.PayInfo;
import me.welbevan.courseapp.data.remote.entity.PayPageInfo;
import me.welbevan.courseapp.data.remote.entity.PayWayInfo;
import me.welbevan.courseapp.data.remote.entity.otto.PayClose;
import me.welbevan.courseapp.di.component.Injector;
import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.presenter.PayPresenter;
import me.welbevan.courseapp.ui.audio2.BaseFragment;

public class PayFragment extends BaseFragment<ConstraintLayout, PayPageInfo> implements PayView {
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.new_price)
    TextView mNewPrice;
    @BindView(R.id.pay_text)
    TextView mPayText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    Unbinder unbinder;
    /**
     * Set by the Injector through PayFragmentInjector; it must be set before onCreateView calls
     * attachView.
     */
    PayPresenter<PayView, OrderInteractor> presenter;
    private int goodsId;
    /**
     * goodsName and orderId stay null until setData runs, so the exit dialog can show an empty
     * message if it opens before the page has loaded.
     */
    private String goodsName, orderId;
    private int goodsType;
    /**
     * The current choice, set either by the default pay way in bindItem or by a row click.
     */
    private PayWayInfo selectedPayWay;
    /**
     * Raw type, so getItem returns Object and the click listener has to cast it.
     */
    private ItemListAdapter payWayAdapter;

    /**
     * The argument keys must match the ones onCreate reads back.
     */
    public static PayFragment newInstance(int goodsId, int goodsType) {
        PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("keyId", goodsId);
        bundle.putInt("payPayType", goodsType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Button1 closes the hosting activity and Button2 only dismisses; touching outside does not
     * cancel the dialog.
     */
    private void showExitDialog(String goodsName) {
        final NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(getBaseActivity());
        dialog.withTitle("确认不再购买课程").withMessage(goodsName).withDuration(700).withEffect(Effectstype.Shake).withButton1Text("去意已决").withButton2Text("我再想想")
                .isCancelableOnTouchOutside(false).setButton1Click(view -> {
            dialog.dismiss();
            // The fragment may already be detached when the button is pressed.
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        }).setButton2Click((View v) -> dialog.dismiss()).show();
    }

    /**
     * Keeps the order id for paying and shows the price after the yuan sign, for example a price
     * of 99 shows as "￥99".
     */
    private void showOrderInfo(PayPageInfo pageInfo) {
        OrderInfo order = pageInfo.getOrder();
        orderId = order.getOrderId();
        Glide.with(this).asBitmap().load(order.getGoodsIconUrl())
                .apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).into(mImage);
        goodsName = order.getGoodsName();
        mTitle.setText(goodsName);
        mNewPrice.setText(String.format("￥%s", order.getGoodsPrice()));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        Injector injector = getInjector();
        if (injector != null) {
            injector.inject(this);
        }
        // If getInjector returned null, presenter was never set.
        presenter.attachView(this);
        return view;
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean pullToRefresh) {
        return ErrorMessages.getErrorMessage(throwable, pullToRefresh, getBaseActivity(), "");
    }

    /**
     * The LCE loading callback is used here to trigger the page fetch.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        presenter.loadPayPage(goodsId, goodsType);
    }

    /**
     * This no-argument variant only shows the activity's progress indicator and does not load
     * anything.
     */
    @Override
    public void showLoading() {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgress();
        }
    }

    @Override
    public void setData(PayPageInfo data) {
        showOrderInfo(data);
        // R.id.radio is the only checkable id, so each row's radio button follows the ListView's
        // checked state for that row.
        payWayAdapter = new ItemListAdapter<PayWayInfo>(getBaseActivity(), R.layout.pay_way_item, data.getContent(), R.id.radio) {
            @Override
            protected void initHolder(CheckableItemView view) {
                view.cacheView(R.id.icon);
                view.cacheView(R.id.pay_way_name);
                view.cacheView(R.id.intro);
            }

            @Override
            protected void bindItem(CheckableItemView view, int position, PayWayInfo item) {
                ((TextView) view.findView(R.id.pay_way_name)).setText(item.getName());
                ((TextView) view.findView(R.id.intro)).setText(item.getIntroduce());
                ImageView icon = view.findView(R.id.icon);
                Glide.with(icon).asBitmap().load(item.getIconUrl()).into(icon);
                // The default is checked only until a pay way is selected, so a rebind keeps the
                // user's choice.
                if (item.getIsDefault() == 1 && selectedPayWay == null) {
                    mListView.setItemChecked(position, true);
                    selectedPayWay = item;
                    mPayText.setText(MessageFormat.format("{0}{1}元", item.getName(), data.getOrder().getGoodsPrice()));
                }
            }
        };
        mListView.setAdapter(payWayAdapter);
        // In single choice mode, checking the tapped row unchecks the one checked before, and the
        // pay text is rebuilt from the new choice.
        mListView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            mListView.setItemChecked(position, true);
            selectedPayWay = (PayWayInfo) payWayAdapter.getItem(position);
            mPayText.setText(MessageFormat.format("{0}{1}元", selectedPayWay.getName(), data.getOrder().getGoodsPrice()));
        });
    }

    @Override
    public void launchWxPay(PayInfo data) {
        if (getBaseActivity() != null) {
            getBaseActivity().hideMessage();
        }
        if (data.getWxPayInfo() != null) {
            PayReq req = new PayReq();
            req.appId = data.getWxPayInfo().getAppid();
            // Stores the app id in the shared static Constants.wxAppId so code elsewhere that
            // reads it sees the id used for this payment.
            Constants.wxAppId = data.getWxPayInfo().getAppid();
            req.partnerId = data.getWxPayInfo().getPartnerid();
            req.prepayId = data.getWxPayInfo().getPrepayid();
            req.nonceStr = data.getWxPayInfo().getNoncestr();
            req.timeStamp = data.getWxPayInfo().getTimestamp();
            req.packageValue = data.getWxPayInfo().getPack();
            // The sign is uppercased before it is put in the request.
            req.sign = data.getWxPayInfo().getSign().toUpperCase();
            // The API is created without an app id and then registered with the order's app id, so
            // the request goes out under that id.
            IWXAPI api = WXAPIFactory.createWXAPI(getBaseActivity(), null);
            api.registerApp(data.getWxPayInfo().getAppid());
            api.sendReq(req);
        }
    }

    @Override
    public void showPayError() {
        if (getBaseActivity() != null) {
            getBaseActivity().showMessage("支付订单失败");
        }
    }

    /**
     * Receives PayClose posts from CallbackHolder while registered. PayResultFragment posts one
     * when the user gives up, so this screen closes as well.
     */
    @com.squareup.otto.Subscribe
    public void close(PayClose close) {
        if (getBaseActivity() != null) {
            getBaseActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView; close only receives events in
        // between.
        com.quasaro.socialsdk.callback.CallbackHolder.getInstance().register(this);
        // Without arguments, goodsId and goodsType stay 0.
        if (getArguments() != null) {
            goodsId = getArguments().getInt("keyId");
            goodsType = getArguments().getInt("payPayType");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focused for its key listener to receive the back key.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            // Ask for confirmation before leaving on back
            getView().setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
                boolean isBack = false;
                // Only ACTION_UP opens the dialog, so one press gives one dialog; returning true
                // consumes that event.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        isBack = true;
                        showExitDialog(goodsName);
                    }
                }
                return isBack;
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the presenter detached, so later presenter results are not
        // delivered to destroyed views.
        unbinder.unbind();
        presenter.detachView();
        com.quasaro.socialsdk.callback.CallbackHolder.getInstance().unregister(this);
    }

    @OnClick(R.id.pay_text)
    public void onViewClicked() {
        // selectedPayWay is set only after setData, so orderId is also set whenever a payment is
        // requested.
        if (selectedPayWay != null) {
            presenter.pay(orderId, selectedPayWay.getPayType());
            // Kept in static Constants.payGoodsName for the cancel dialog on the result screen.
            Constants.payGoodsName = goodsName;
        } else {
            Toast.makeText(getBaseActivity(), "请选择支付方式", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar.setTitle("支付");
        // getBaseActivity is used here without a null check, unlike the other callbacks.
        getBaseActivity().setSupportActionBar(mToolbar);
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(v -> showExitDialog(goodsName));
        // Single choice mode is what makes setItemChecked behave like a radio group and check the
        // CheckableItemView rows.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        showLoading(false);
    }
}
