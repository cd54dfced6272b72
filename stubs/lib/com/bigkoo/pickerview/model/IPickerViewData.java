/* Stand-in for Android-PickerView 3.2.7 (com.contrarywind:Android-PickerView), which is not served. */
package com.bigkoo.pickerview.model;

/**
 * An option that names itself: the picker shows getPickerViewText() for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
