/*
 * Lists bank account records. When built with a dialog it works as a picker: tapping a row writes
 * that account's details into one of the caller's TextViews and its id into another, then
 * dismisses the dialog. With the one-argument constructor dl stays null, so taps do nothing.
 * onBindViewHolder passes every field of the model to setData, which fills the row and attaches
 * the tap listener.
 */
package com.app.realvision.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.realvision.R;
import com.app.realvision.modal.ComapnyAccountDetailModel;

import java.util.List;

public class CompanyAccountDetailAdapter extends RecyclerView.Adapter<CompanyAccountDetailAdapter.ViewHolder> {
    private List<ComapnyAccountDetailModel> modelList;
    /**
     * The dialog, detail view and id view belong to the caller; the adapter only writes to the two
     * views and dismisses the dialog.
     */
    Dialog dl;
    TextView tvDetail,tvBankId;

    public CompanyAccountDetailAdapter(List<ComapnyAccountDetailModel> modelList){
        this.modelList=modelList;
    }
    public CompanyAccountDetailAdapter(List<ComapnyAccountDetailModel> modelList,Dialog dl,TextView tvDetail,TextView tvBankId){
        this.modelList=modelList;
        this.dl=dl;
        this.tvDetail=tvDetail;
        this.tvBankId=tvBankId;
    }

    @NonNull
    @Override
    public CompanyAccountDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.company_account_detail_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CompanyAccountDetailAdapter.ViewHolder holder, final int position) {
        // Every bind passes all seven model fields, so a recycled row is fully refreshed, its
        // listener included.
        holder.setData(modelList.get(position).getSno(),modelList.get(position).getBankname(),modelList.get(position).getBranchname(),modelList.get(position).getAccountnumber(),modelList.get(position).getIfsccode(),modelList.get(position).getAccountholdername(),modelList.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvsno;
        TextView tvBankName;
        TextView tvBranchName;
        TextView tvAccountNumber;
        TextView tvIFSCCode;
        TextView tvAccountHolderName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvsno=itemView.findViewById(R.id.tvsno);
            tvBankName=itemView.findViewById(R.id.tvBankName);
            tvBranchName=itemView.findViewById(R.id.tvBranchName);
            tvAccountNumber=itemView.findViewById(R.id.tvAccountNumber);
            tvIFSCCode=itemView.findViewById(R.id.tvIFSCCode);
            tvAccountHolderName=itemView.findViewById(R.id.tvAccountHolderName);
        }

        private  void  setData(String sno,final String bankname,final String branchname,final String accountNumber,String ifsccode,final String accountholdername,final String id){
            tvsno.setText(sno);
            tvBankName.setText(bankname);
            tvBranchName.setText(branchname);
            tvAccountNumber.setText(accountNumber);
            tvIFSCCode.setText(ifsccode);
            tvAccountHolderName.setText(accountholdername);
            // A fresh listener per bind captures this row's values; the detail text is built only
            // when the row is tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No dialog means no action, and with a dialog but no tvDetail the tap only
                    // dismisses. For bank "A" and branch "B", the text starts "Bank Name :
                    // A,Branch Name: B," and the other fields follow in the same way; tvBankId
                    // gets the record's id.
                    if (dl!=null){
                        if (tvDetail!=null){
                        tvDetail.setText("Bank Name : "+bankname+",Branch Name: "+branchname+",A/c Number: "+accountNumber+",IFSC Code: "+ifsccode+",Account Holder Name: "+accountholdername);
                        tvBankId.setText(id);
                    }
                        dl.dismiss();
                    }

                }
            });
        }
    }
}
