package com.dorlalio.library.base.utils

/*
 * Region codes start with the country's dialling code (86 China, 855 Cambodia, 856 Laos),
 * either alone or followed by the codes of its areas.
 */

/** Whether this region code is in China. */
fun Long?.isCn(): Boolean = this != null && this.toString().startsWith("86")

/** Whether this region code is in Cambodia. */
fun Long?.isKh(): Boolean = this != null && this.toString().startsWith("855")

/** Whether this region code is in Laos. */
fun Long?.isLa(): Boolean = this != null && this.toString().startsWith("856")
