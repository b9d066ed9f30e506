/*
 * Dagger Factory that builds a new NetworkStateChangeReceiver on each get() call. It takes a
 * Device from its provider, constructs the receiver, then runs the members injector on it before
 * returning it.
 */
package com.veldavio.android.presentation.receivers;

import com.veldavio.android.data.Device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NetworkStateChangeReceiver_Factory implements Factory<NetworkStateChangeReceiver> {
  private final MembersInjector<NetworkStateChangeReceiver> networkStateChangeReceiverMembersInjector;

  private final Provider<Device> deviceProvider;

  public NetworkStateChangeReceiver_Factory(
      MembersInjector<NetworkStateChangeReceiver> networkStateChangeReceiverMembersInjector,
      Provider<Device> deviceProvider) {
    this.networkStateChangeReceiverMembersInjector = networkStateChangeReceiverMembersInjector;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public NetworkStateChangeReceiver get() {
    // The constructor runs first, so the Device field is already set when injectMembers applies
    // the injector given at construction. The same instance is then returned.
    return MembersInjectors.injectMembers(
        networkStateChangeReceiverMembersInjector,
        new NetworkStateChangeReceiver(deviceProvider.get()));
  }

  /**
   * Static counterpart of the constructor, returning the factory through its Factory interface.
   */
  public static Factory<NetworkStateChangeReceiver> create(
      MembersInjector<NetworkStateChangeReceiver> networkStateChangeReceiverMembersInjector,
      Provider<Device> deviceProvider) {
    return new NetworkStateChangeReceiver_Factory(networkStateChangeReceiverMembersInjector, deviceProvider);
  }
}
