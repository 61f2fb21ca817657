package com.base.common.widget
