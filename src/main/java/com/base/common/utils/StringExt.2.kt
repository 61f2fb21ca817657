package com.base.common.utils
