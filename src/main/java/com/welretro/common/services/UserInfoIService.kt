/*
 * An ARouter provider interface that adds no members of its own.
 */
package com.welretro.common.services

import com.alibaba.android.arouter.facade.template.IProvider

interface UserInfoIService : IProvider
