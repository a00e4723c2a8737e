// Stand-in for the IM chat kit's view holder of location messages (a UI kit module, not on Maven
// Central): the app only registers the class; no messages are drawn here.
package cn.wildfire.chat.kit.third.location.viewholder

class LocationMessageContentViewHolder
