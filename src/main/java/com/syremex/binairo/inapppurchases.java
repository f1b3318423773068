/*
 * Sells and restores a single in-app product, "remove_ads", through a BillingManager3 whose events
 * arrive as the manager_* subs. Once set up, the billingsupported event sets the support flag and
 * asks for owned products. Both the owned-products and purchase-completed events send a matching
 * product to purchased_noads, which calls main's Callback sub with "Purchased_NoAds".
 * manager_removeads starts a payment only while the flag is set and otherwise shows a toast.
 */
package com.syremex.binairo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class inapppurchases extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call and fills the static sub table once, so later
     * instances reuse it. class_globals then resets the fields, by reflection in shell mode and as
     * a raised event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syremex.binairo.inapppurchases");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.syremex.binairo.inapppurchases.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.inappbilling3.BillingManager3 _billingmanager = null;
public boolean _billingsupported = false;
public String _publickey = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.syremex.binairo.main _main = null;
public String  _class_globals() throws Exception{
_billingmanager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
_billingsupported = false;
_publickey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
try {
_billingmanager.Initialize(ba,"manager",_publickey);
// Support is only reported later, by manager_billingsupported, so until that event says yes,
// manager_removeads treats billing as unavailable.
_billingsupported = __c.False;
 } 
       catch (Exception e) {
			// A failed Initialize is logged and swallowed, so the flag stays false and purchases
			// are refused with the toast.
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
return "";
}
public String  _manager_billingsupported(boolean _success,String _message) throws Exception{
if (_success) { 
try {
_billingsupported = __c.True;
// Asks for products already owned, so a remove_ads bought earlier is restored through
// manager_ownedproducts.
_billingmanager.GetOwnedProducts(ba);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
 };
return "";
}
public String  _manager_ownedproducts(boolean _success,anywheresoftware.b4a.objects.collections.Map _ownedproductsmap) throws Exception{
anywheresoftware.b4a.BA.IterableList _purchases;
int _index;
int _count;
anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _purchase = null;
if (_success) { 
try {
_purchases = _ownedproductsmap.Values();
_index = 0;
_count = _purchases.getSize();
while (_index < _count) {
_purchase = (anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase)(_purchases.Get(_index));
// Only purchase state 0 counts here, and entries in any other state are skipped. Each matching
// entry calls purchased_noads again.
if ((_purchase.getProductId().equals("remove_ads") && _purchase.getPurchaseState()==0)) { 
_purchased_noads();
 };
_index++;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
 };
return "";
}
public String  _manager_purchasecompleted(boolean _success,anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _p) throws Exception{
if ((_success)) { 
// A failed or cancelled result and any other product id are ignored, with no message to the user.
if ((_p.getProductId().equals("remove_ads"))) { 
_purchased_noads();
 };
 };
return "";
}
public String  _manager_removeads() throws Exception{
boolean _fail = false;
_fail = __c.False;
if (_billingsupported==__c.True) { 
try {
_billingmanager.RequestPayment(ba,"remove_ads","inapp","remove_ads");
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Marks a thrown RequestPayment the same as missing support, so one toast below covers both cases.
_fail = __c.True;
__c.Log(BA.ObjectToString(__c.LastException(getActivityBA())));
 };
 }else {
_fail = __c.True;
 };
if (_fail==__c.True) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Not supported. Try re-opening the app with working Google Play & internet connection."),__c.True);
 };
return "";
}
public String  _purchased_noads() throws Exception{
__c.CallSubNew2(ba,(Object)(_main.getObject()),"Callback",(Object)("Purchased_NoAds"));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and then reports every name as not handled by this delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
