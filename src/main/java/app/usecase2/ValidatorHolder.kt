package app.usecase2

import app.validation.Validator

class ValidatorHolder(val validator: Validator)
