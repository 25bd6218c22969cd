package com.dorvovex.internetbox.model.home.items;

/**
 * View types of the home grid items; the adapters read an item's view type as an index into
 * values(). The types that also appear in wizard lists (header to empty space) and Switch come first, at
 * the same positions as in HomeWizardViewType, so such an item is drawn alike in both.
 */
public enum HomeViewType {
    Header,
    Footer,
    Device,
    Button,
    ButtonGrey,
    ButtonRed,
    ButtonGroup,
    EmptySpace,
    Switch,
    HeaderSmall,
    HeaderLarge,
    Scene,
    CheckableScene,
    Rule,
    Option,
    Separator,
    NotAddedDevices,
    SearchDevice,
    DoubleSegmentedGroup
}
