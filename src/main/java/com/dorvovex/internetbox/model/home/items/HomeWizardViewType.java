package com.dorvovex.internetbox.model.home.items;

/**
 * View types of the wizard list items; the wizard adapter reads an item's view type as an index
 * into values().
 */
public enum HomeWizardViewType {
    Header,
    Footer,
    RulesWizzardHeader,
    Device,
    EditText,
    Switch,
    Select,
    LabelValue,
    LabelWithFloatingEdit,
    Slider,
    Check,
    SingleCheck,
    TimePicker,
    DualNumberPicker,
    Button,
    ButtonGrey,
    ButtonRed,
    ButtonGroup,
    ScheduleOption,
    EmptySpace
}
