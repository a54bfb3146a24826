/*
 * Pairs a string id with a flag saying whether verification should follow.
 */
package app.phone

data class AddPhoneModel(val id: String, val shouldVerify: Boolean)
