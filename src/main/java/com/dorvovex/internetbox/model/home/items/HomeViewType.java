package com.dorvovex.internetbox.model.home.items;

/**
 * View types of the home grid items; the adapters read an item's view type as an index into
 * values().
 */
public enum HomeViewType {
    Header,
    HeaderSmall,
    HeaderLarge,
    Device,
    Scene,
    CheckableScene,
    Button,
    ButtonGrey,
    ButtonRed,
    ButtonGroup,
    Option,
    Separator,
    NotAddedDevices,
    SearchDevice,
    Footer,
    DoubleSegmentedGroup,
    EmptySpace
}
