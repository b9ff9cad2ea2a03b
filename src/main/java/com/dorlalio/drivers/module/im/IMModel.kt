package com.dorlalio.drivers.module.im

class IMModel : IMContract.IMModel
