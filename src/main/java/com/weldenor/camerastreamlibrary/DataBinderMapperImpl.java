package com.weldenor.camerastreamlibrary;

/**
 * The data binding mapper of this library module: like the common utility module, it has no binding
 * layouts of its own, so it binds nothing and only hands on the base adapters' mapper.
 */
public class DataBinderMapperImpl extends com.weldenor.commonutilityandroid.DataBinderMapperImpl {
}
