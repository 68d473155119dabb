package me.welbevan.courseapp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.presenter.PayResultPresenter;
import me.welbevan.courseapp.presenter.PayResultPresenterImpl;
import me.welbevan.courseapp.ui.pay.PayResultView;

/**
 * Produces a PayResultPresenter<PayResultView, PayResultInteractor> by passing a
 * PayResultPresenterImpl through ActivityModule.bindPayRecordSource.
 */
public final class PayViewModelFactory
    implements Factory<PayResultPresenter<PayResultView, PayResultInteractor>> {
  private final ActivityModule module;

  private final Provider<PayResultPresenterImpl<PayResultView, PayResultInteractor>>
      providerProvider;

  public PayViewModelFactory(
      ActivityModule module,
      Provider<PayResultPresenterImpl<PayResultView, PayResultInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PayResultPresenter<PayResultView, PayResultInteractor> get() {
    // Each call asks the provider again. A null from bindPayRecordSource surfaces here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.bindPayRecordSource(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayResultPresenter<PayResultView, PayResultInteractor>> create(
      ActivityModule module,
      Provider<PayResultPresenterImpl<PayResultView, PayResultInteractor>> providerProvider) {
    return new PayViewModelFactory(module, providerProvider);
  }
}
