// Stand-in for Minecraft's NarratedElementType (NarrationPart): title, hint, usage.
package net.minecraft;

public enum class_6381 {
    field_33788, field_33790, field_33791
}
