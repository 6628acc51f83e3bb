/*
 * An empty class whose only content is the androidx BindingBuildInfo annotation.
 */
package com.zentetro;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
