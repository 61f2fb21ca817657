/*
 * Declares an ARouter provider interface for the main activities, with no methods.
 */
package com.base.common.providers

import com.alibaba.android.arouter.facade.template.IProvider

interface IMainActivitiesProvider : IProvider {
}
