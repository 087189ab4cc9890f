package com.ixrodex.utils.ext

/**
 * 通过成员函数 onValidation: (T) -> Boolean 校验表单字段
 * 采用泛型类型，可用于不同的控件
 */
data class FormField<T>(
    val ref: T,
    val isRequired: Boolean = true,
    var isValid: Boolean = false,
    val onValidation: (T) -> Boolean
)
