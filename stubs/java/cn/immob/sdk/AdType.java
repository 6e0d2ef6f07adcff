// Stand-in for the Limei (力美) SDK's ad kinds.
package cn.immob.sdk;

public enum AdType {
    WALL
}
