/*
 * Kotlin callback that triggers the home view model's refresh and returns Unit.INSTANCE, the value
 * Kotlin expects from a function with no result.
 */
package cn.com.elrotor.mobile.xhnnews.main.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshHomeAction implements Function0<Object> {
	public final HomePageViewModel viewModel;

	public RefreshHomeAction(HomePageViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		this.viewModel.refresh();
		return Unit.INSTANCE;
	}
}
