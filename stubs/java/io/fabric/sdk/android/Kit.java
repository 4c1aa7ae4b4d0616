// Stand-in for Fabric's kit type (io.fabric.sdk.android.Kit).
package io.fabric.sdk.android;

public abstract class Kit {
}
