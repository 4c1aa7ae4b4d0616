/*
 * Property delegate that holds its value weakly, so a property declared by weak(x) reads null once
 * x is garbage collected.
 */
package com.solbefen.bwom.presentation

import java.lang.ref.WeakReference

import kotlin.reflect.KProperty

class WeakRef<out T: Any>(value: T) {

    private val weakReference = WeakReference(value)

    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return weakReference.get()
    }
}

fun <T: Any> weak(value: T): WeakRef<T> {
    return WeakRef<T>(value)
}
