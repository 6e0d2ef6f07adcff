package com.albera.bizhuan.fragment;

/** Hands the Dianle SDK's answers to the earn tab. */
final class AdSdkCallback implements com.dlnetwork.c, com.dlnetwork.d {

	private EarnFragment fragment;

	AdSdkCallback(EarnFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(long point) {
		fragment.a(point);
	}

	@Override
	public final void a(String error) {
		fragment.a(error);
	}

	@Override
	public final void a(String name, long point) {
		fragment.a(name, point);
	}
}
