package com.base.common.utils.custommessage.type

import cymerio.ApiResponse
import level.LevelUpData

/**
 * 升级Message
 */
class LevelUpMessage : ApiResponse<LevelUpData>()
