/*
 * Supplies the current Timezone as an initializer for lazy properties.
 */
package app.daycare.programs

import app.restclient.Timezone

object FormatterFactory : Function0<Timezone> {
  override fun invoke(): Timezone {
    return Timezone.current()
  }
}
