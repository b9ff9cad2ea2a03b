/*
 * Concrete subclass of UploadBean that adds no members of its own.
 */
package com.dorlalio.drivers.bean.common

import com.dorlalio.library.upload.bean.UploadBean

class UploadResult : UploadBean()
