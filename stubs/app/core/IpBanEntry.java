// Stand-in for the server's IP ban entry: an address with a reason and an expiry date.
package app.core;

import com.google.gson.JsonObject;

import java.util.Date;

public class IpBanEntry extends ValueHolder2<String> {
   private final String reason;
   private final Date expiryDate;

   public IpBanEntry(String ip, String reason, Date expiryDate) {
      super(ip);
      this.reason = reason;
      this.expiryDate = expiryDate;
   }

   public IpBanEntry(JsonObject json) {
      super(json.get("ip").getAsString(), json);
      this.reason = json.has("reason") ? json.get("reason").getAsString() : null;
      this.expiryDate = UserProfileEntry.readDate(json);
   }

   @Override
   protected void readFromJson(JsonObject json) {
      json.addProperty("ip", this.getValue());
      UserProfileEntry.writeBan(json, this.reason, this.expiryDate);
   }

   public String getReason() {
      return this.reason;
   }

   public Date getExpiryDate() {
      return this.expiryDate;
   }

   /** A ban whose end has passed. */
   @Override
   boolean isResolved() {
      return this.expiryDate != null && this.expiryDate.before(new Date());
   }
}
