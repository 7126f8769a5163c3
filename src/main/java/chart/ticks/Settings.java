package chart.ticks;

/**
 * Switches shared by the tick classes. Mode 0 is the normal behaviour.
 */
class Settings
{
  static int mode = 0;
}
