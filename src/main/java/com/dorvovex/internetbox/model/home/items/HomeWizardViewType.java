package com.dorvovex.internetbox.model.home.items;

/**
 * View types of the wizard list items; the wizard adapter reads an item's view type as an index
 * into values(). The first nine share their positions with HomeViewType.
 */
public enum HomeWizardViewType {
    Header,
    Footer,
    Device,
    Button,
    ButtonGrey,
    ButtonRed,
    ButtonGroup,
    EmptySpace,
    Switch,
    RulesWizzardHeader,
    EditText,
    Select,
    LabelValue,
    LabelWithFloatingEdit,
    Slider,
    Check,
    SingleCheck,
    TimePicker,
    DualNumberPicker,
    ScheduleOption
}
