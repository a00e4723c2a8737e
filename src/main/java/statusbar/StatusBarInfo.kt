package statusbar

// What a page provides through LocalStatusBarInfo (CBasePage); nothing reads it yet.
class StatusBarInfo
